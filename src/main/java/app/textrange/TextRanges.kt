/*
 * Tests whether a packed text range is empty.
 */
package app.textrange

/** Reads packed text ranges (start in the high, end in the low 32 bits, as Compose packs TextRange). */
object TextRanges {
    /**
     * Compares the high and low 32-bit halves. Start 5 and end 5 pack to (5 shl 32) or 5, both
     * halves read 5, and the range counts as collapsed.
     */
    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == (range and 0xFFFFFFFFL).toInt()
}
