/*
 * Objects that hand Room's top-level util functions on under class-style names, so callers reach
 * them as static methods. Each method passes its arguments straight through and keeps no state.
 */
package room2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's util file classes (androidx.room.util.CursorUtil, DBUtil, StringUtil), whose functions
 * are top-level in Kotlin and so can't be imported by class name: objects handing on to them.
 */
object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}

object DBUtil {
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(database, query, maybeCopy, null)
}

object StringUtil {
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)
}
