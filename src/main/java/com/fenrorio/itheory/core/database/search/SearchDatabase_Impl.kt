/*
 * Room database implementation for recent search queries. It has one observed table, one lazily
 * built ConnectionTask DAO, and an open helper that uses SearchDatabaseCallback instead of the
 * DatabaseCallback used by the other two databases.
 */
package com.fenrorio.itheory.core.database.search

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import db.ConnectionTask
import java.util.Collections
import app.db.SearchDatabaseCallback

class SearchDatabase_Impl : SearchDatabase() {
  /**
   * Created on the first getSearchDao() call and reused after that; the default lazy lock keeps
   * this true across threads.
   */
  private val _recentSearchDao: Lazy<ConnectionTask> = lazy {
    ConnectionTask(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // SearchDatabaseCallback(this) becomes the delegate RoomOpenHelper consults when the database
    // is created or opened. The helper itself comes from the factory in config, using the database
    // name from config.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, SearchDatabaseCallback(this), "e097772fefa8187f7608ddeee7fd5775",
        "32bc32a0e0a7624ab577abf70fa576dd")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name,
        _openCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only recentSearchQueries is tracked, so observers of queries on this database are woken only
    // by writes to that one table.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "recentSearchQueries")
  }

  public override fun clearAllTables() {
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // ConnectionTask is the only class registered, with no converters required.
    _typeConvertersMap.put(ConnectionTask::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getSearchDao(): ConnectionTask = _recentSearchDao.value
}
