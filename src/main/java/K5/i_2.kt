package K5

import androidx.room.util.appendPlaceholders

/** androidx.room.util.StringUtil: h appends count "?" placeholders, comma separated. */
object i_2 {
    @JvmStatic
    fun h(builder: StringBuilder, count: Int) = appendPlaceholders(builder, count)
}
