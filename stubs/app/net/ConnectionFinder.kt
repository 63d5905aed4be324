// Stand-in: OkHttp's exchange finder (`ExchangeFinder`, internal to OkHttp).
package app.net

import java.io.IOException

/** Finds connections for a call's exchanges, and hears of their failures to pick other routes. */
interface ConnectionFinder {
    fun trackFailure(e: IOException)
}
