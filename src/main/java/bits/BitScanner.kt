/*
 * Reads bit fields most significant bit first, from a cursor counted in bits rather than bytes.
 */
package bits

/** Reads bits from a byte array (media3's ParsableBitArray). */
class BitScanner(@JvmField var data: ByteArray, private val limit: Int) {
    private var bitPosition = 0

    fun setPosition(position: Int) {
        bitPosition = position * 8
    }

    fun skipBits(count: Int) {
        bitPosition += count
    }

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            // Each new bit is shifted in at the bottom, so the bits 1, 0, 1 read as 5.
            value = value shl 1 or bit
            bitPosition++
        }
        return value
    }
}
