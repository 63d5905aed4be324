// Stand-in: OkHttp's response body source of an exchange (`Exchange.ResponseBodySource`, internal
// to OkHttp). It reads through and holds the body to its declared length; it does not report back
// to the exchange.
package app.net

import java.net.ProtocolException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Reads a response body of [exchange], of [contentLength] bytes (-1: until its end). */
class ResponseBodySource(@JvmField val exchange: Any, delegate: Source, private val contentLength: Long) :
    ForwardingSource(delegate) {
    private var bytesReceived = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        if (read == -1L) return -1L
        bytesReceived += read
        if (contentLength != -1L && bytesReceived > contentLength) {
            throw ProtocolException("expected $contentLength bytes but received $bytesReceived")
        }
        return read
    }
}
