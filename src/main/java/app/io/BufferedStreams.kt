/*
 * Wraps an okio source in a buffered reader, for Java callers.
 */
package app.io

import okio.BufferedSource
import okio.Source
import okio.buffer

/** Buffered views of okio streams. */
object BufferedStreams {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
