/*
 * Throws IllegalArgumentException instead of returning -1 when the cursor has no column with that
 * name.
 */
package cursorutil

import android.database.Cursor

/** androidx.room.util.CursorUtil: columnIndex is getColumnIndexOrThrow. */
object CursorColumns {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
