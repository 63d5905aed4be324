package http

/** An HTTP response body. */
typealias BodyContent = okhttp3.ResponseBody
