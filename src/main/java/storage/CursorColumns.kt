/*
 * Finds a cursor column's index, and throws when the cursor has no column of that name.
 */
package storage

import android.database.Cursor

/** androidx.room.util.CursorUtil: indexOf is getColumnIndexOrThrow. */
object CursorColumns {
    @JvmStatic
    fun indexOf(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
