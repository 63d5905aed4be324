/*
 * Adds two packed offsets by unpacking each half to a float, adding, and repacking.
 */
package app.geometry

/** Offsets packed into a Long as Compose packs them (x in the high 32 bits, y in the low, as float bits). */
object PackedMath {
    /** The sum of two packed offsets, packed. */
    @JvmStatic
    fun combine(a: Long, b: Long): Long {
        val x = Float.fromBits((a ushr 32).toInt()) + Float.fromBits((b ushr 32).toInt())
        val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
        // The mask stops a negative y's sign extension from overwriting x.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
