/*
 * A single-method listener, usable as a lambda, that receives each analytics event logged.
 */
package app.analytics2

/** Receives the analytics events that are logged. */
fun interface Callback {
    fun accept(event: AnalyticsEvent)
}
