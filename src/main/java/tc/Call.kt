package tc

/** OkHttp's call factory under its shrunk name. */
typealias d_2 = okhttp3.Call.Factory
