/*
 * Room database implementation for the content data. It builds the SQLite open helper from the
 * supplied configuration, tracks changes on ten tables, and hands out one ContentDao created on
 * first request; auto-migrations and their specs are both empty.
 */
package com.fenrorio.itheory.core.database.content

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import database.DatabaseCallback
import java.util.Collections
import app.content.query.AppUtils
import app.content.query.ContentDao

class ContentDatabase_Impl : ContentDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to contentDao() still share a
   * single ContentDao bound to this database.
   */
  private val _contentDao: Lazy<ContentDao> = lazy {
    ContentDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseCallback(this), "b1d397cba921386cd1011dc287bf9c16",
        "cf614688de625247633c069cfcc07d8d")
    // The two false flags keep the file out of the no-backup directory and disallow data loss when
    // the helper recovers from a failed open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name,
        _openCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only these ten tables are observed; with no shadow tables or views, a write to a table left
    // off this list does not notify observers.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "set",
        "set_name",
        "category",
        "category_name",
        "question",
        "answer",
        "answer_name",
        "question_name",
        "teacher",
        "question_text")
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

  /**
   * Each class listed here is mapped to an empty list, so it requires no type converters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AppUtils::class.java, Collections.emptyList())
    _typeConvertersMap.put(ContentDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun contentDao(): ContentDao = _contentDao.value
}
