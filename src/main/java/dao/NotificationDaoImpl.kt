/*
 * Persists and reads LocalNotification rows. Inserts go through insertAdapter, single-value
 * updates and deletes go through write with a reusable statement, and lookups go through read,
 * which maps cursor rows back. All calls run through CoroutinesRoom.execute, and writes set its
 * in-transaction flag. Both the order in bind and the column names in read must follow the
 * notification table's columns.
 */
package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.notifications.model.LocalNotification
import notificationdb.NotificationDao

/** The notification table's queries over Room, as Room generates them. */
class NotificationDaoImpl(val database: RoomDatabase) : NotificationDao {
    val insertAdapter = object : EntityInsertionAdapter<LocalNotification>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `notification` (`title`,`message`,`icon`,`deeplink`,`silent`,`priority`,`shown`,`clicked`,`channel`,`date`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

        // Indices follow the column list, from 1 for title to 11 for id; booleans bind as 1 or 0,
        // so silent = true puts 1 at index 5.
        override fun bind(statement: SupportSQLiteStatement, entity: LocalNotification) {
            statement.bindString(1, entity.title)
            statement.bindString(2, entity.message)
            // A null icon or deeplink binds SQL NULL; read checks isNull for these columns.
            if (entity.icon == null) statement.bindNull(3) else statement.bindLong(3, entity.icon.toLong())
            if (entity.deeplink == null) statement.bindNull(4) else statement.bindString(4, entity.deeplink)
            statement.bindLong(5, if (entity.silent) 1L else 0L)
            statement.bindLong(6, entity.priority.toLong())
            statement.bindLong(7, if (entity.shown) 1L else 0L)
            statement.bindLong(8, if (entity.clicked) 1L else 0L)
            statement.bindString(9, entity.channel)
            statement.bindLong(10, entity.date)
            if (entity.id == null) statement.bindNull(11) else statement.bindLong(11, entity.id)
        }
    }

    /**
     * Compiled once and reused: acquire hands it out and release gives it back, always in a
     * finally.
     */
    private val markAsShownStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE notification SET shown = 1 WHERE id = ?"
    }

    private val deleteOlderThanStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM notification WHERE date < ?"
    }

    override suspend fun insert(notification: LocalNotification): Long =
        CoroutinesRoom.execute(database, true) { insertAdapter.insertAndReturnId(notification) }

    override suspend fun getById(id: Long): LocalNotification? {
        // Taken from Room's query pool; read releases it once the rows are mapped.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE id = ?", 1)
        statement.bindLong(1, id)
        // Returns null when no row has that id; id is the table's key, so at most one row matches.
        return CoroutinesRoom.execute(database, false, null) { read(statement).firstOrNull() }
    }

    override suspend fun getAllByShown(shown: Boolean): List<LocalNotification> {
        // Returns the oldest first; shown binds as 1 or 0, the same way bind stores it.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE shown = ? ORDER BY date", 1)
        statement.bindLong(1, if (shown) 1L else 0L)
        return CoroutinesRoom.execute(database, false, null) { read(statement) }
    }

    override suspend fun markAsShown(id: Long) = write(markAsShownStatement, id)

    /**
     * Removes rows dated strictly before date: with date = 100, a row at 99 goes and a row at 100
     * stays.
     */
    override suspend fun deleteOlderThan(date: Long) = write(deleteOlderThanStatement, date)

    /**
     * Binds value to the one placeholder and runs the statement in its own transaction; the
     * statement is released even if the update throws.
     */
    private suspend fun write(shared: SharedSQLiteStatement, value: Long) {
        CoroutinesRoom.execute(database, true) {
            val statement = shared.acquire()
            statement.bindLong(1, value)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Reached only if executeUpdateDelete returns; otherwise endTransaction rolls
                    // the change back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                shared.release(statement)
            }
        }
    }

    /**
     * Column indices are found by name once, so column order doesn't matter but a missing column
     * throws. The cursor is closed and the query released in finally, so callers must not reuse
     * statement afterwards.
     */
    private fun read(statement: RoomSQLiteQuery): List<LocalNotification> {
        val cursor: Cursor = query(database, statement, false, null)
        try {
            val title = getColumnIndexOrThrow(cursor, "title")
            val message = getColumnIndexOrThrow(cursor, "message")
            val icon = getColumnIndexOrThrow(cursor, "icon")
            val deeplink = getColumnIndexOrThrow(cursor, "deeplink")
            val silent = getColumnIndexOrThrow(cursor, "silent")
            val priority = getColumnIndexOrThrow(cursor, "priority")
            val shown = getColumnIndexOrThrow(cursor, "shown")
            val clicked = getColumnIndexOrThrow(cursor, "clicked")
            val channel = getColumnIndexOrThrow(cursor, "channel")
            val date = getColumnIndexOrThrow(cursor, "date")
            val id = getColumnIndexOrThrow(cursor, "id")
            val list = ArrayList<LocalNotification>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    LocalNotification(
                        cursor.getString(title), cursor.getString(message),
                        if (cursor.isNull(icon)) null else cursor.getInt(icon),
                        if (cursor.isNull(deeplink)) null else cursor.getString(deeplink),
                        cursor.getInt(silent) != 0, cursor.getInt(priority), cursor.getInt(shown) != 0,
                        cursor.getInt(clicked) != 0, cursor.getString(channel), cursor.getLong(date),
                        if (cursor.isNull(id)) null else cursor.getLong(id),
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
