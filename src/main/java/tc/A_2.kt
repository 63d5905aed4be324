package tc

/** OkHttp's protocol under its shrunk name. */
typealias A_2 = okhttp3.Protocol
