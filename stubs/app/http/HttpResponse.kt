// Stand-in: the response an exchange's codec reads a body for (OkHttp's `Response`, whose
// exchange-side use is internal to OkHttp).
package app.http

import okhttp3.Headers

/** A response's headers, as the exchange reads them. */
class HttpResponse(@JvmField val headers: Headers) {
    companion object {
        @JvmStatic
        fun headerOf(name: String, response: HttpResponse): String? = response.headers[name]
    }
}
