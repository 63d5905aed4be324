/*
 * Exposes an app bar action's description and descriptionId under title names, and draws an
 * action's icon only when it has one.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import appbar.AppBarAction

/** An app bar action's text, when it has one. */
val AppBarAction.title: String? get() = description

/** The string resource of an app bar action's text. */
val AppBarAction.titleRes: Int? get() = descriptionId

/** An action's icon, which an action without one doesn't draw. */
@Composable
internal fun Icon(imageVector: ImageVector?, contentDescription: String?, tint: Color) {
    // A null imageVector composes nothing, so no icon node is emitted for that action.
    if (imageVector != null) androidx.compose.material3.Icon(imageVector, contentDescription, tint = tint)
}
