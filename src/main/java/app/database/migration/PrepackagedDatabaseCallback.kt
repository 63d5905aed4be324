/*
 * Logs the version of a prepackaged database when Room opens it, and warns when that version is
 * not 31.
 */
package app.database.migration

import logging.AppLog
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class PrepackagedDatabaseCallback : RoomDatabase.PrepackagedDatabaseCallback() {

    override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
        val logWriter = AppLog.logWriter
        logWriter.info("Database onOpenPrepackagedDatabase: ${db.version}")
        // The check only writes a warning, and the database still opens at whatever version the
        // asset carries.
        if (db.version != 31) {
            logWriter.warn("Database version mismatch! assetVersion: ${db.version} != 31")
        }
    }
}
