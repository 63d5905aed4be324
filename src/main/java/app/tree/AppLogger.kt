/*
 * Lets dialogs log a screen view through a one-letter call that forwards straight to
 * TrackScreenView with the same name and logger.
 */
package app.tree

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import app.analytics.TrackScreenView

/** The screen-view log of a dialog: i logs [screenName] as the screen shown (TrackScreenView). */
object AppLogger {
    /**
     * Both arguments pass to TrackScreenView unchanged.
     */
    @Composable
    fun i(screenName: String, analytics: AnalyticsLogger?) = TrackScreenView(screenName, analytics)
}
