/*
 * Declares the pieces a timestamp search over a media stream works with. These are the search step
 * h_2, which looks for a timestamp in an input, and the input k_2 with its positions and peek
 * reads. They also include the result g_2, the FLAC stream metadata s_2, and b_2's frame header
 * check, which compares a buffer's first two bytes with a sync word.
 */
package l3

import U2.m_2
import R2.s_2 as SampleNumberHolder

/** A timestamp seeker's search step (media3's BinarySearchSeeker.TimestampSeeker), under its shrunk names. */
interface h_2 {
    /** Called when the seek has finished. */
    fun k()

    /** Searches [input] for the position of [timestamp]. */
    fun l(input: k_2, timestamp: Long): g_2
}

/** An extractor input (media3's ExtractorInput), under its shrunk names: read position [f], length [d], peek position [i]. */
abstract class k_2 {
    /**
     * Public mutable positions, all starting at 0; subclasses and callers set them directly.
     */
    @JvmField var f: Long = 0
    @JvmField var d: Long = 0
    @JvmField var i: Int = 0

    /** Peeks [length] bytes into [target] at [offset]; false at the end of input when [allowEndOfInput]. */
    abstract fun e(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    /** The peek position. */
    abstract fun f(): Long

    /** Moves the peek position on by [length]. */
    abstract fun k(length: Int, allowEndOfInput: Boolean): Boolean

    /** Peeks up to [length] bytes into [target] at [offset]; the count read, or -1 at the end. */
    abstract fun m(offset: Int, target: ByteArray, length: Int): Int
}

/** A timestamp search's result (media3's TimestampSearchResult): its type, the timestamp and the byte position. */
class g_2(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val position: Long) {
    /**
     * One shared no-result instance, so every such answer is the same object.
     */
    companion object {
        /** No timestamp in the searched range. */
        @JvmField
        val d = g_2(-3, -9223372036854775807L, -1L)
    }
}

/** A FLAC stream's metadata (media3's FlacStreamMetadata): the minimum frame size [c] and total samples [j]. */
class s_2(@JvmField val c: Int, @JvmField val j: Long)

/** Checks a FLAC frame header (media3's FlacFrameReader). */
object b_2 {
    /** Whether [data] starts a frame of [metadata] with the sync word [syncWord]; the frame's first sample number goes to [holder]. */
    @JvmStatic
    fun b(data: m_2, metadata: s_2, syncWord: Int, holder: SampleNumberHolder): Boolean {
        // data.a() below 2 ends the check as false before any array access.
        if (data.a() < 2) return false
        // Reads data.a at data.b and data.b + 1 as one big-endian value; masking with 0xff keeps
        // each byte unsigned, so bytes 0x12 and 0x34 give 0x1234 and a byte of -1 counts as 255.
        val marker = (data.a[data.b].toInt() and 0xff) shl 8 or (data.a[data.b + 1].toInt() and 0xff)
        return marker == syncWord
    }
}
