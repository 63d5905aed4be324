/*
 * Concrete Room database over two tables, notification and trainer, that builds the SQLite open
 * helper, the change tracker and the two DAOs. Each DAO is created lazily on first request and
 * then reused, so repeated notificationDao() or trainerDao() calls return the same instance. No
 * type converters, auto-migrations or auto-migration specs are registered.
 */
package com.fenrorio.itheory.notifications.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.NotificationDaoImpl
import dao.TrainerDaoImpl
import storage.OpenHelperCallback
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

public class NotificationDatabase_Impl : NotificationDatabase() {
  /**
   * The default lazy is synchronized, so concurrent first calls still construct only one DAO.
   */
  private val _notificationDao: Lazy<NotificationDaoImpl> = lazy {
    NotificationDaoImpl(this)
  }

  private val _trainerDao: Lazy<TrainerDaoImpl> = lazy {
    TrainerDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = OpenHelperCallback(this)
    val _openHelper = RoomOpenHelper(config, _openCallback, "383ad3b8bb9c65a266bcbfecd105e694",
        "6d92b0ddc5b9246b0e3e887b1ddb5405")
    // The two false flags turn off the no-backup directory and data loss on corruption recovery.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openHelper, false, false)
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no full-text shadow tables and no views, so only the
    // two named tables are tracked for changes.
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification", "trainer")
  }

  public override fun clearAllTables() {
    // False tells Room there are no foreign keys to handle while it deletes all rows from both
    // tables.
    super.performClear(false, "notification", "trainer")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // Each DAO is mapped to an empty converter list, so Room has no converter instances to supply
    // to either one.
    _typeConvertersMap.put(NotificationDaoImpl::class.java, emptyList())
    _typeConvertersMap.put(TrainerDaoImpl::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun notificationDao(): NotificationDaoImpl = _notificationDao.value

  public override fun trainerDao(): TrainerDaoImpl = _trainerDao.value
}
