/*
 * Unpacks a size held in a Long: the high 32 bits hold the first float's bits and the low 32 bits
 * the second's.
 */
package app.ui.geometry

/** The width (x) and height (y) of a size packed in a Long as Compose's Size packs them (two floats). */
object PackedOffset {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /**
     * toInt keeps only the low 32 bits.
     */
    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
