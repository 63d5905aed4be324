/*
 * Runs a Room query with no cancellation signal; maybeCopy allows Room to copy the cursor's rows
 * into memory.
 */
package F4

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** androidx.room.util.DBUtil: D is query(db, sqLiteQuery, maybeCopy) with no cancellation signal. */
object x_2 {
    @JvmStatic
    fun D(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, sqLiteQuery, maybeCopy, null)
}
