/*
 * Records one row per date and counts the rows: insert reuses a shared INSERT statement inside a
 * Room write, and count reads COUNT(*) through a pooled query.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query

/** The trainer table: the dates on which the news dialog was posted. */
class TrainerDaoImpl(val database: RoomDatabase) {
    private val insertStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "INSERT INTO trainer (date) VALUES (?)"
    }

    suspend fun insert(date: Long) {
        CoroutinesRoom.execute(database, true) {
            val statement = insertStatement.acquire()
            statement.bindLong(1, date)
            try {
                // The new row id that executeInsert returns is dropped; the statement is released
                // even if the insert throws.
                statement.executeInsert()
            } finally {
                insertStatement.release(statement)
            }
        }
    }

    suspend fun count(): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM trainer", 0)
        return CoroutinesRoom.execute(database, false, null) {
            val cursor = query(database, statement, false, null)
            try {
                // COUNT(*) yields one row even on an empty table, and that row holds 0.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                statement.release()
            }
        }
    }
}
