/*
 * a() gives c minus b. C and D reset the position to 0, while E and F move only the limit or the
 * position. Neither is checked against the array or against the other, so a() goes negative once b
 * passes c.
 */
package U2

/** A byte array read from front to back (media3's ParsableByteArray), under its shrunk names: data [a], position [b], limit [c]. */
class m_2(@JvmField var a: ByteArray, @JvmField var c: Int) {
    @JvmField var b: Int = 0

    constructor() : this(ByteArray(0), 0)

    constructor(limit: Int) : this(ByteArray(limit), limit)

    /** The bytes left to read. */
    fun a(): Int = c - b

    /** Resets to [limit] bytes, growing the data if needed. */
    fun C(limit: Int) {
        // The array is reused when it is large enough. With a 10-byte array, C(4) keeps it along
        // with its old contents, while C(16) swaps in 16 zero bytes.
        if (a.size < limit) a = ByteArray(limit)
        c = limit
        b = 0
    }

    /** Resets to [data], of which [limit] bytes are readable. */
    fun D(limit: Int, data: ByteArray) {
        // The caller's array is adopted as it is, not copied.
        a = data
        c = limit
        b = 0
    }

    /** Sets the limit. */
    fun E(limit: Int) {
        c = limit
    }

    /** Sets the position. */
    fun F(position: Int) {
        b = position
    }
}

/** Adjusts stream timestamps (media3's TimestampAdjuster). */
interface r_2 {
    /** The time of the 90 kHz timestamp [pts]. */
    fun b(pts: Long): Long
}

/** media3's Util. */
object u_2 {
    /** The empty byte array. */
    @JvmField
    val f = ByteArray(0)
}
