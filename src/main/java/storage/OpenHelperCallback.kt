package storage

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenrorio.itheory.notifications.database.NotificationDatabase_Impl
import database.DatabaseTables

/**
 * The open-helper delegate of the notification database: it creates, drops and checks the
 * "notification" and "trainer" tables.
 */
class OpenHelperCallback(private val database: NotificationDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    private val tables = DatabaseTables.NOTIFICATION

    override fun createAllTables(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL(it.createSql) }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '383ad3b8bb9c65a266bcbfecd105e694')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
        database.callbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.callbacks?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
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
