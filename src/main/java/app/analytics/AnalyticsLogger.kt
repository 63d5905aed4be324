package app.analytics

/** The events the app logs: the same class as app.analytics2.AnalyticsEvent. */
typealias AnalyticsEvent = app.analytics2.AnalyticsEvent

/** Where analytics events go; FirebaseEventLogger sends them to Firebase Analytics. */
interface AnalyticsLogger {
    fun logEvent(event: AnalyticsEvent)
}

/** The text cut to at most [maxLength] characters, as Firebase's limits on names and values ask. */
internal fun String.truncate(maxLength: Int): String = take(maxLength)
