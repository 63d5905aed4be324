/*
 * Lets code holding only a Composer run TrackScrollJank: the state is cast to ScrollableState, so
 * any other type throws ClassCastException, and the lambda runs with the given composer.
 */
package app.lists

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.TrackScrollJank

/** TrackScrollJank, as composer-level code calls it. */
object ListStates {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun track(state: Any?, name: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { TrackScrollJank(state as ScrollableState, name) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
