// Stand-in: OkHttp's request body sink of an exchange (`Exchange.RequestBodySink`, internal to
// OkHttp). It writes through and holds the body to its declared length; it does not report back
// to the exchange.
package app.net

import java.net.ProtocolException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** Writes a request body of [exchange], at most [contentLength] bytes (-1: any). */
class RequestBodySink(@JvmField val exchange: Any, delegate: Sink, private val contentLength: Long) :
    ForwardingSink(delegate) {
    private var bytesReceived = 0L

    /**
     * Closing before contentLength bytes passes silently here; OkHttp's sink throws
     * ProtocolException then.
     */
    override fun write(source: Buffer, byteCount: Long) {
        if (contentLength != -1L && bytesReceived + byteCount > contentLength) {
            throw ProtocolException("expected $contentLength bytes but received ${bytesReceived + byteCount}")
        }
        super.write(source, byteCount)
        bytesReceived += byteCount
    }
}
