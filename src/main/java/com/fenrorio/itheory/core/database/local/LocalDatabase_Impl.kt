/*
 * Room database implementation for local data. It opens SQLite through the configured helper
 * factory, observes seven tables for change notifications, and exposes each DAO through an
 * accessor backed by its own lazy field. The field names do not follow the DAO types (for example,
 * _localTestDao holds a QuestionDao), so pair accessors with fields by the code, not by name.
 */
package com.fenrorio.itheory.core.database.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import database.DatabaseCallback
import java.util.Collections
import app.database.queries.ConfigDao
import app.database.queries.LocalDao
import app.database.queries.QuestionDao
import app.database.queries.QuestionStatsDao
import app.database.queries.QuestionStore
import app.database.queries.SessionDao
import app.database.queries.SubscriptionDao

/**
 * Seven DAOs, each created on first use and shared afterwards.
 */
class LocalDatabase_Impl : LocalDatabase() {
  /**
   * Each lazy here is synchronized by default, so a DAO is built once with this database even if
   * two threads ask for it at the same time.
   */
  private val _localTestDao: Lazy<QuestionDao> = lazy {
    QuestionDao(this)
  }

  private val _localQuestionDao: Lazy<QuestionStatsDao> = lazy {
    QuestionStatsDao(this)
  }

  private val _testQuestionDao: Lazy<SubscriptionDao> = lazy {
    SubscriptionDao(this)
  }

  private val _licenseDao: Lazy<ConfigDao> = lazy {
    ConfigDao(this)
  }

  private val _infoDao: Lazy<QuestionStore> = lazy {
    QuestionStore(this)
  }

  private val _actionDao: Lazy<SessionDao> = lazy {
    SessionDao(this)
  }

  private val _achievementsDao: Lazy<LocalDao> = lazy {
    LocalDao(this)
  }

  /**
   * Wraps DatabaseCallback(this) in RoomOpenHelper together with two fixed strings. The factory
   * from config then creates the helper, so the SQLite implementation is whatever the
   * configuration supplies.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseCallback(this), "5f3b572c9e47ada3c1c14ec8cebd78c5",
        "1b5b2471e3cb8065f4f590512505fdde")
    // Both false flags mean no no-backup directory and no data loss allowed during open recovery.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name,
        _openCallback, false, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Observers are notified only for these seven table names; the shadow-table and view maps are
    // empty, so no FTS shadow table or view is mapped onto them.
    return InvalidationTracker(
        this,
        _shadowTablesMap,
        _viewTables,
        "localquestion",
        "localtest",
        "testquestion",
        "license",
        "info",
        "action",
        "achievements")
  }

  public override fun clearAllTables() {
  }

  public override
      /**
       * Ignores the specs it is given and returns a fresh empty list, matching the empty set of
       * required specs below.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Lists all seven DAO classes, each mapped to an empty converter list.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(QuestionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(QuestionStatsDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SubscriptionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ConfigDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(QuestionStore::class.java, Collections.emptyList())
    _typeConvertersMap.put(SessionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(LocalDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun localTestDao(): QuestionDao = _localTestDao.value

  public override fun questionStatsDao(): QuestionStatsDao = _localQuestionDao.value

  public override fun subscriptionDao(): SubscriptionDao = _testQuestionDao.value

  public override fun configDao(): ConfigDao = _licenseDao.value

  public override fun questionStoreDao(): QuestionStore = _infoDao.value

  public override fun sessionDao(): SessionDao = _actionDao.value

  public override fun localDao(): LocalDao = _achievementsDao.value
}
