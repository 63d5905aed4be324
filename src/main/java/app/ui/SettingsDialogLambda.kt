/*
 * Holds two unrelated settings composables. The first colours the activity's system bars and shows
 * a destination whose close request runs as a coroutine. The second places a control before or
 * after a label depending on selection. They share no state.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.learn.cards.Dimens
import app.main.AppNavigator
import app.system.SystemUiSetup
import app.ui2.Destination
import com.fenrorio.itheory.MainActivity
import kotlinx.coroutines.launch

/**
 * Sets up the system bars for [activity] and shows [Destination] for [navigator].
 */
@Composable
fun SettingsDialogDestination(
    navigator: AppNavigator,
    activity: MainActivity,
    darkTheme: Boolean
) {
    SystemUiSetup()
    // The colour is read during composition, so the effect below captures the current theme's
    // value.
    val statusBarColor = MaterialTheme.colorScheme.primaryContainer
    // Keyed only on darkTheme: the bar colours are applied again only when darkTheme changes, and
    // the empty onDispose leaves them as they were when leaving.
    DisposableEffect(darkTheme) {
        activity.applySystemBarColors(statusBarColor, darkTheme)
        onDispose { }
    }
    // This scope belongs to this composable, so a close launched from onClose is cancelled if the
    // destination leaves composition first.
    val scope = rememberCoroutineScope()
    Destination(
        navigator = navigator,
        onClose = { scope.launch { navigator.close(activity) } }
    )
}

/**
 * Row showing [content] before the label when [selected], after it otherwise.
 */
@Composable
fun MatchHolder(selected: Boolean, content: @Composable () -> Unit, label: String) {
    Row(
        modifier = Modifier.padding(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the order changes between the two branches; both use the same label padding.
        if (selected) {
            content()
            Text(text = label, modifier = Modifier.padding(Dimens.spacing))
        } else {
            Text(text = label, modifier = Modifier.padding(Dimens.spacing))
            content()
        }
    }
}
