/*
 * Unpacks a Long-packed size: shr 32 keeps the high float bits, and toInt keeps the low ones.
 */
package e1

/** Compose's Size, packed in a Long (width in the high 32 bits, height in the low ones): d the width, b the height. */
object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits(size.toInt())
}
