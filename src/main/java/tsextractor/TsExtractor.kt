/*
 * Small pieces of a transport-stream and program-stream extractor. A section consumer is set up
 * with timing, an output and track ids, and is then fed each section. The parser state keeps
 * untyped readers keyed by PID, together with a count of program maps still expected. StartCodes
 * and ScrReader read fixed bit layouts from raw bytes.
 */
package tsextractor

import android.util.SparseArray
import extractor.OutputSink
import mediautil.ByteScanner
import mediautil.TimeAdjuster
import pmt.ProgramMapReader
import trackids.TrackIdSource

/** Consumes a transport stream section (media3's SectionPayloadReader). */
interface SectionConsumer {
    fun initialize(descriptorInfo: TimeAdjuster, newFormat: OutputSink, reason: TrackIdSource)

    fun consumeSection(tableHeaderBuffer: ByteScanner)
}

/** Reads sections for a section consumer (media3's SectionReader). */
class SectionParser(@JvmField val reader: ProgramMapReader)

/** A transport stream parser's section readers by PID and the program maps still to read. */
class TransportStreamParser {
    /**
     * Entries are untyped, so callers must cast the values they read to the reader type.
     */
    @JvmField val sectionReaders = SparseArray<Any?>()
    @JvmField var pendingProgramCount = 0
}

/** MPEG start codes. */
object StartCodes {
    /** The big-endian int at [position] of [data]. */
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        (data[position].toInt() and 0xff) shl 24 or ((data[position + 1].toInt() and 0xff) shl 16) or
            ((data[position + 2].toInt() and 0xff) shl 8) or (data[position + 3].toInt() and 0xff)
}

/** Reads a program stream pack's system clock reference (media3's PsDurationReader). */
object ScrReader {
    @JvmStatic
    fun readScr(scratch: ByteScanner): Long {
        // Nine bytes are needed; with fewer available, the sentinel is returned before anything is
        // read.
        if (scratch.bytesLeft() < 9) return -9223372036854775807L
        val b = ByteArray(9)
        scratch.readInto(0, b, 9)
        // Widens a byte as unsigned, so 0xFF gives 255 rather than -1, which would set every high
        // bit.
        fun v(i: Int) = b[i].toLong() and 0xff
        // Fixed bits in bytes 0, 2, 4, 5 and 8 must hold the shown values; any mismatch returns
        // the same sentinel instead of a clock.
        if ((v(0) and 0xc4) != 0x44L || (v(2) and 0x04) != 0x04L || (v(4) and 0x04) != 0x04L ||
            (v(5) and 0x01) != 0x01L || (v(8) and 0x03) != 0x03L) return -9223372036854775807L
        // Assembles a 33-bit value from bits 5–3 and 1–0 of byte 0, all of byte 1, bits 7–3 and
        // 1–0 of byte 2, all of byte 3, and bits 7–3 of byte 4. Example: byte 0 = 0x4C, bytes 2
        // and 4 = 0x04, bytes 1 and 3 = 0 gives (0x4C and 0x38) shr 3 = 1, shifted left by 30,
        // which is 1073741824.
        return ((v(0) and 0x38) shr 3) shl 30 or ((v(0) and 0x03) shl 28) or (v(1) shl 20) or
            ((v(2) and 0xf8) shr 3 shl 15) or ((v(2) and 0x03) shl 13) or (v(3) shl 5) or (v(4) and 0xf8 shr 3)
    }
}
