/*
 * Compares cap codes as plain ints, so two equal codes match, unknown codes included.
 */
package graphics

/** StrokeCap's equality on its packed values (0 butt, 1 round, 2 square). */
object StrokeCapMapper {
    @JvmStatic fun areEqual(cap: Int, other: Int): Boolean = cap == other
}
