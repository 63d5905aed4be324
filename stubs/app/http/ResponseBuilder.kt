// Stand-in: OkHttp's response builder as the exchange fills it (its `exchange` is internal).
package app.http


/** A response being read, with the exchange that reads its body. */
class ResponseBuilder {
    @JvmField
    var exchange: Any? = null
}
