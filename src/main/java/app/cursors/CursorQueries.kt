/*
 * Forwards to Room's query utility with a null cancellation signal, for callers that have none to
 * pass.
 */
package app.cursors

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** androidx.room.util.DBUtil. */
object CursorQueries {
    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, sqLiteQuery, maybeCopy, null)
}
