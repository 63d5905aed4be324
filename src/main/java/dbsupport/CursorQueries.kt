/*
 * Static forwarders to androidx.room.util for Java callers. query runs a Room query with no
 * cancellation signal, and dropFtsSyncTriggers removes the full-text-search sync triggers from the
 * database.
 */
package dbsupport

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** androidx.room.util.DBUtil. */
object CursorQueries {
    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, sqLiteQuery, maybeCopy, null)

    @JvmStatic
    fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) = androidx.room.util.dropFtsSyncTriggers(db)
}
