package app.route

/** A connection route (address, proxy), as OkHttp keeps the failed ones. */
typealias Route = okhttp3.Route
