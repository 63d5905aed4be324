package room2

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * androidx.room.RoomDatabase, which the app's databases extend. The open-helper delegates reach
 * Room's open handle as supportDatabase, its callbacks as callbacks, and set up the invalidation
 * tracker through internalInitInvalidationTracker (which also hands the handle on to Room);
 * performClear deletes the rows of the tables named.
 */
abstract class TransactionDatabase : g4.r_2() {
    @JvmField
    var supportDatabase: SupportSQLiteDatabase? = null

    @JvmField
    var callbacks: List<RoomDatabase.Callback>? = null

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        callbacks = configuration.callbacks
    }

    @Suppress("DEPRECATION")
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        mDatabase = db
        super.internalInitInvalidationTracker(db)
    }

    fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
        val db = openHelper.writableDatabase
        try {
            db.beginTransaction()
            try {
                if (hasForeignKeys) db.execSQL("PRAGMA defer_foreign_keys = TRUE")
                tableNames.forEach { db.execSQL("DELETE FROM `$it`") }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }
}
