/*
 * Draws app bar actions. AppBarActionIcon renders the icon of one action with the onSurface tint.
 * AppBarActionStateContent passes a whole state to AppBarActions.
 */
package app.dialog

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import appbar.AppBarAction
import appbar.AppBarActionState
import app.toolbar.AppBarActions

/**
 * Icon of an app bar action; the text is used as content description.
 */
@Composable
fun AppBarActionIcon(action: AppBarAction) {
    var text = action.title
    // A literal title wins; the titleRes resource is looked up only when title is null.
    if (text == null) {
        val titleRes = action.titleRes
        text = stringResource(titleRes ?: 0)
    }
    Icon(
        action.icon,
        contentDescription = text,
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

@Composable
fun AppBarActionStateContent(state: AppBarActionState) {
    AppBarActions(state)
}
