/*
 * Sends one screen_view event each time a screen name enters the composition or changes.
 */
package app.analytics

import analytics.LocalAnalyticsHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Logs a screen_view event for [screenName] when the screen enters the composition (and again
 * when the name changes), through [analytics] or else the logger the activity provides.
 */
@Composable
fun TrackScreenView(screenName: String, analytics: AnalyticsLogger?) {
    // An explicit logger wins over the composition-local one; with neither, nothing is logged.
    val logger = analytics ?: LocalAnalyticsHelper.current
    DisposableEffect(screenName) {
        logger?.logEvent(AnalyticsEvent("screen_view", listOf(AnalyticsParam("screen_name", screenName))))
        onDispose { }
    }
}
