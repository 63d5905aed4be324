/*
 * Reads the float held in each 32-bit half of packed offsets and sizes.
 */
package app.geometry

/** An Offset packed in a long: x in the high 32 bits, y in the low, as float bits. */
object OffsetValues {
    /**
     * Using shr rather than ushr makes no difference here, because toInt keeps only the low 32
     * bits.
     */
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

/** A Size packed in a long: width in the high 32 bits, height in the low, as float bits. */
object SizeValues {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
