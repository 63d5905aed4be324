/*
 * Pairs a failed request's message with its code; message "refused" and code 7 describe as
 * "refused (code 7)".
 */
package app.adapter

/** An error a deep-link session request ended with. */
class ResponseError(@JvmField val message: String, @JvmField val code: Int) {
    fun describe(): String = "$message (code $code)"
}
