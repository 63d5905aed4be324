package app.database.migration

import logging.AppLog
import app.sqlite.SqliteDatabase
import androidx.room.RoomDatabase

class PrepackagedDatabaseCallback : RoomDatabase.PrepackagedDatabaseCallback() {

    override fun onOpenPrepackagedDatabase(db: SqliteDatabase) {
        val logWriter = AppLog.logWriter
        logWriter.info("Database onOpenPrepackagedDatabase: ${db.version}")
        // Only a mismatch with 31 is logged as a warning; opening continues either way.
        if (db.version != 31) {
            logWriter.warn("Database version mismatch! assetVersion: ${db.version} != 31")
        }
    }
}
