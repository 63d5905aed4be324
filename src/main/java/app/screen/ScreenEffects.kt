/*
 * Runs the screen-view logger as a composable inside a composer that composer-level code passes
 * in.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.analytics.AnalyticsLogger
import app.runtime.TrackScreenViewEvent

/** TrackScreenViewEvent, as composer-level code calls it. */
object ScreenEffects {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun namedScreen(name: String, analytics: AnalyticsLogger?, composer: Composer, changed: Int) {
        // The logger's content is always invoked with changed flags of 0.
        val content: @Composable () -> Unit = { TrackScreenViewEvent(name, analytics) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
