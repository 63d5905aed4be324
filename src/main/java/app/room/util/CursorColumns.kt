/*
 * Finds a column's index in a cursor through Room; a missing column gives -1.
 */
package app.room.util

import android.database.Cursor

/** androidx.room.util.CursorUtil: getColumnIndex is getColumnIndex. */
object CursorColumns {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
