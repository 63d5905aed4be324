/*
 * Every write, whether a single byte or an array range, returns at once and stores nothing.
 */
package util.bytes

import java.io.OutputStream

/** An output stream that discards everything written to it (ByteStreams' null stream). */
class DefaultStream : OutputStream() {
    override fun write(b: Int) {
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
    }
}
