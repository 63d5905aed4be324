package E4

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow

/** androidx.room.util.CursorUtil: x is getColumnIndex (-1 when absent), y is getColumnIndexOrThrow. */
object A_2 {
    @JvmStatic
    fun x(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)

    @JvmStatic
    fun y(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
