/*
 * Provides the analytics logger to composables through a static composition local.
 */
package analytics

import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

/** The activity's analytics logger for the composables that log events; drops them where none is provided. */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsLogger> {
    // The default logger discards every event, so reading the local with no provider never fails.
    object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) {
        }
    }
}
