/*
 * Renders the top app bar from an AppBarActionState. Navigation actions fill the leading slot and
 * all other actions the trailing slot, each as an icon button or a text button. Two overloads that
 * take a Composer and change flags run the same composables against a given composer.
 */
package app.topbar

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.dialog.AppBarActionIcon
import appbar.ActionType
import appbar.AppBarAction
import appbar.AppBarActionState

/**
 * The shown screen's top app bar, from the app bar state its screen hands on: the navigation
 * actions lead, the other actions ([AppBarActions]) close the bar.
 */
@Composable
fun AppBar(state: AppBarActionState) {
    // The title slot is empty, so the bar shows only its actions.
    TopAppBar(
        title = {},
        navigationIcon = { state.getNavigationActions().forEach { AppBarActionButton(it) } },
        actions = { AppBarActions(state) },
    )
}

/** The app bar's actions other than navigation, in their order. */
@Composable
fun AppBarActions(state: AppBarActionState) {
    // Filtering by type rather than by position keeps navigation actions out of the trailing slot
    // wherever they sit in the list; the remaining actions keep their list order.
    state.actionsList.filter { it.type != ActionType.NAVIGATION }.forEach { AppBarActionButton(it) }
}

/** An action: an icon button when it has an icon, described by its text, else a text button with that text. */
@Composable
private fun AppBarActionButton(action: AppBarAction) {
    // A literal description wins over the resource id, and the text is resolved even when the
    // action gets an icon button.
    val text = action.description ?: stringResource(action.descriptionId ?: 0)
    val icon = action.icon
    if (icon != null) {
        // AppBarActionIcon draws the icon from the whole action, and the resolved text is not
        // shown on this button.
        IconButton(onClick = action.onClick) { AppBarActionIcon(action) }
    } else {
        TextButton(onClick = action.onClick) { Text(text) }
    }
}

/** [AppBar] as composer-level code calls it. */
@JvmName("appBar")
@Suppress("UNCHECKED_CAST")
fun AppBar(state: AppBarActionState, composer: Composer, changed: Int) {
    // Runs the one-argument composable against the caller's composer and passes its change flags
    // on unchanged.
    val content: @Composable () -> Unit = { AppBar(state) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** [AppBarActions] as composer-level code calls it. */
@JvmName("appBarActions")
@Suppress("UNCHECKED_CAST")
fun AppBarActions(state: AppBarActionState, composer: Composer, changed: Int) {
    // Runs the one-argument composable against the caller's composer and passes its change flags
    // on unchanged.
    val content: @Composable () -> Unit = { AppBarActions(state) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
