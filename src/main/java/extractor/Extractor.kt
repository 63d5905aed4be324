/*
 * Types for searching a stream for a timestamp. A TimestampFinder is given an InputSource and a
 * byte position and answers with a SearchResult; onSearchFinished is its separate end-of-search
 * call.
 */
package extractor

/** An extractor's input (media3's ExtractorInput): the read position, the length and peeking. */
interface InputSource {
    val position: Long
    val length: Long

    fun peek(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
}

/** Where an extractor puts its tracks (media3's ExtractorOutput). */
interface OutputSink

/** A timestamp search's result: its type, the timestamp and the byte position. */
class SearchResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val position: Long) {
    companion object {
        /**
         * One shared instance, built when the companion loads, so every use of NO_RESULT gets the
         * same object.
         */
        @JvmField
        val NO_RESULT = SearchResult(-3, -9223372036854775807L, -1L)
    }
}

/** Finds where a timestamp lies in a stream (media3's TimestampSeeker). */
interface TimestampFinder {
    fun onSearchFinished()

    fun findTimestamp(input: InputSource, position: Long): SearchResult
}
