/*
 * Room's open helper drives these hooks. It creates the tables of the chosen list on a new file
 * and drops them on a destructive migration. When validating it compares each table with its
 * expected TableInfo, and on open it hands the database to the TransactionDatabase. The
 * constructor used fixes which list, version and identity hash apply.
 */
package database

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import room2.TransactionDatabase

/**
 * The open-helper delegate of the app's Room databases: it creates, drops and checks their tables,
 * with the columns that the DAOs' queries and cursor reads use. The local database is version 1;
 * the content database comes from the bundled asset at version 31 and is checked against the same
 * tables when first opened; the notification database (storage.OpenHelperCallback) is version 1.
 */
open class DatabaseCallback protected constructor(
    private val database: TransactionDatabase,
    version: Int,
    private val identityHash: String,
    private val tables: List<DatabaseTables.Table>,
) : RoomOpenHelper.Delegate(version) {

    /** local.db (LocalDatabase_Impl). */
    constructor(database: LocalDatabase_Impl) : this(database, 1, "5f3b572c9e47ada3c1c14ec8cebd78c5", DatabaseTables.LOCAL)

    /** The content database (ContentDatabase_Impl), the other database that hands itself in. */
    constructor(database: TransactionDatabase) : this(database, 31, "b1d397cba921386cd1011dc287bf9c16", DatabaseTables.CONTENT)

    override fun createAllTables(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL(it.createSql) }
        // The hash goes into the row with id 42; INSERT OR REPLACE keeps that row single even if
        // creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Tables are dropped by name, then the database's callbacks, if any, are told of the
        // destructive migration.
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
        database.callbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.callbacks?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The opened database is stored and invalidation tracking is set up before the callbacks
        // run, so the callbacks see both in place.
        database.supportDatabase = db
        database.internalInitInvalidationTracker(db)
        database.callbacks?.forEach { it.onOpen(db) }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Stops at the first table that differs and reports only that one, with its expected and
        // found TableInfo.
        for (table in tables) {
            val expected = table.info
            val found = TableInfo.read(db, table.name)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "${table.name}.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
