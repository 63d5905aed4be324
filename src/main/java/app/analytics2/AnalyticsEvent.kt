/*
 * Holds one analytics event: a type string plus ordered extra parameters.
 */
package app.analytics2

data class AnalyticsEvent(
    val type: String,
    val extras: List<Param>,
)
