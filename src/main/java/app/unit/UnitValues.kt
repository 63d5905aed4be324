/*
 * Splits a packed unit Long. type keeps bits 32 to 39 in place, and value reads the low 32 bits as
 * float bits.
 */
package app.unit

/** A packed text unit's parts: its type bits and its value (Compose's TextUnit packing). */
object UnitValues {
    @JvmStatic
    fun type(unit: Long): Long = unit and 0xFF00000000L

    @JvmStatic
    fun value(unit: Long): Float = Float.fromBits((unit and 0xFFFFFFFFL).toInt())
}

/** Compares text unit types. */
object UnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
