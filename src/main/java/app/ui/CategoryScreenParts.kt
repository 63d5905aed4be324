/*
 * Small helpers for the category screens. They provide the app logo image and an app bar state
 * rebuilt with or without a reset action. They also provide a composable that tags jank metrics
 * while a scrollable scrolls. Each works on its own, with no shared state.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.metrics.performance.PerformanceMetricsState
import app.strings.AppStrings
import appbar.AppBarAction
import appbar.AppBarActionState
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/** The app's logo (its launcher drawable). */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on the context, so the drawable is loaded once per context rather than on every
    // recomposition. If getDrawable returns null, the painter is given that null as is.
    val logo = remember(context) { ContextCompat.getDrawable(context, com.fenrorio.itheory.R.drawable.ic_launcher) }
    Image(rememberDrawablePainter(logo), contentDescription = null, modifier = modifier)
}

/** What a screen shows in the app bar: its actions. */
typealias TopBarState = AppBarActionState

/** This state with the screen's reset action, calling [onReset], where [enabled]. */
fun TopBarState.withReset(enabled: Boolean, onReset: () -> Unit): TopBarState {
    // Any reset action already present is removed first, so calling this again never leaves two
    // reset entries.
    val others = actionsList.filter { it.descriptionId != AppStrings.core_data_category_detail_reset }
    val reset = AppBarAction(AppStrings.core_data_category_detail_reset, icon = Icons.Rounded.Refresh, onClick = onReset)
    // The reset entry is appended after the other actions only when enabled; the route is carried
    // over unchanged.
    return AppBarActionState(if (enabled) others + reset else others, route = route)
}

/**
 * Marks the window's jank statistics with the state [stateName] ("Scrolling=true") while
 * [scrollableState] scrolls.
 */
@Composable
fun TrackScrollJank(scrollableState: ScrollableState, stateName: String) {
    val view = LocalView.current
    // The holder belongs to the view hierarchy and is remembered per view. Its state can be null,
    // in which case the safe call below skips the update.
    val metricsHolder = remember(view) { PerformanceMetricsState.getHolderForHierarchy(view) }
    LaunchedEffect(metricsHolder, scrollableState) {
        // snapshotFlow emits only when isScrollInProgress changes, so each start and stop of a
        // scroll gives one put or remove. The effect restarts if the holder or the scrollable
        // state changes.
        snapshotFlow { scrollableState.isScrollInProgress }.collect { scrolling ->
            metricsHolder.state?.apply {
                // removeState clears the entry when scrolling stops, so later frames are no longer
                // tagged.
                if (scrolling) putState(stateName, "Scrolling=true") else removeState(stateName)
            }
        }
    }
}
