package app.codec

/** A response body read from a stream, with its content type and length (OkHttp's `RealResponseBody`). */
typealias StreamedResponseBody = okhttp3.internal.http.RealResponseBody
