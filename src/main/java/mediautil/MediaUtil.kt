/*
 * Provides a byte reader with a position and a limit, an interface that posts work to the
 * listeners' thread, a shared empty array and a timestamp adjuster.
 */
package mediautil

/** Reads a byte array from front to back (media3's ParsableByteArray). */
class ByteScanner(@JvmField var data: ByteArray = ByteArray(0), @JvmField var limit: Int = 0) {
    @JvmField var position: Int = 0

    /**
     * A limit of 10 and a position of 4 leave 6.
     */
    fun bytesLeft(): Int = limit - position

    fun skip(count: Int) {
        position += count
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    /**
     * Big-endian: the left call runs first, so bytes 0x12 and 0x34 give 0x1234.
     */
    fun readUnsignedShort(): Int = readUnsignedByte() shl 8 or readUnsignedByte()

    fun readInto(offset: Int, target: ByteArray, length: Int) {
        System.arraycopy(data, position, target, offset, length)
        position += length
    }

    /** Resets to [bytes], of which [limit] are readable. */
    fun resetWith(limit: Int, bytes: ByteArray) {
        // The array is kept, not copied, so later writes to it show through.
        data = bytes
        this.limit = limit
        position = 0
    }

    /** Resets to [limit] readable bytes, growing the data if needed. */
    fun resetTo(limit: Int) {
        // Only grows: a new array is zero-filled, while an array that is large enough keeps its
        // old bytes.
        if (data.size < limit) data = ByteArray(limit)
        this.limit = limit
        position = 0
    }
}

/** Posts work to the thread of a media source's listeners. */
interface EventHandler {
    fun post(work: Runnable): Boolean
}

/** media3's Util. */
object MediaUtil {
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}

/** Adjusts stream timestamps (media3's TimestampAdjuster). */
interface TimeAdjuster {
    fun adjustTimestamp(pts: Long): Long
}
