package app.http

/** An HTTP request (OkHttp's `Request`). */
typealias HttpRequest = okhttp3.Request
