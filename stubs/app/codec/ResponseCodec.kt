// Stand-in: OkHttp's exchange codec (`ExchangeCodec`, internal to OkHttp), as the exchange uses it.
package app.codec

import app.http.HttpResponse
import app.http.ResponseBuilder
import app.net.HttpConnection
import okio.Sink
import okio.Source
import okhttp3.Request

/** Writes requests and reads responses on one connection. */
interface ResponseCodec {
    fun connection(): HttpConnection

    fun createBodySink(request: Request, contentLength: Long): Sink

    fun readHeaders(expectContinue: Boolean): ResponseBuilder?

    fun contentLength(response: HttpResponse): Long

    fun openBodySource(response: HttpResponse): Source
}
