package app.achievements

/** Number helpers the byte reader uses. */
object NumberUtils {
    /** The int nearest to [value]: Int.MAX_VALUE or Int.MIN_VALUE beyond the int range. */
    @JvmStatic
    fun saturatedCast(value: Long): Int = value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
}
