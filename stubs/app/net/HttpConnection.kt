// Stand-in: OkHttp's connection counters (`RealConnection`'s are internal to OkHttp).
package app.net

import java.io.IOException

/** A connection's state as its exchanges update it, under the connection's monitor. */
open class HttpConnection(@JvmField val route: Any?) {
    @JvmField
    var refusedStreamCount = 0

    @JvmField
    var unusable = false

    @JvmField
    var failureCount = 0

    @JvmField
    var successCount = 0

    /** The HTTP/2 connection this one multiplexes streams on, or null for HTTP/1. */
    @JvmField
    var multiplexed: Any? = null

    companion object {
        /** Told that connecting over [route] failed; no route selection runs here to avoid it. */
        @JvmStatic
        fun recordFailure(client: Any?, route: Any?, e: IOException) {
        }
    }
}
