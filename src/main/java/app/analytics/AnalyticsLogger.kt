/*
 * Names the analytics logging interface and its aliases; truncate keeps a string's first maxLength
 * characters and throws IllegalArgumentException for a negative maxLength.
 */
package app.analytics

/** An analytics event: the same class as app.analytics2.AnalyticsEvent, under the name the loggers use. */
typealias AnalyticsEvent = app.analytics2.AnalyticsEvent

/** The analytics logger under the name the achievements use. */
typealias AppAnalyticsLogger = AnalyticsLogger

/** Sends the app's analytics events; FirebaseEventLogger hands them to Firebase Analytics. */
interface AnalyticsLogger {
    fun logEvent(event: AnalyticsEvent)
}

/** The first [maxLength] characters, or the whole text when it is shorter. */
internal fun String.truncate(maxLength: Int): String = take(maxLength)
