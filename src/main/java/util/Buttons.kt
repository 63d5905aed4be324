/*
 * Thin Material3 wrappers that fix the app's parameter order. IconButton draws a single icon
 * inside Material3's icon button, and ActionButton passes its row content straight to a filled
 * button.
 */
package util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon button whose [label] is the icon's description. */
@Composable
fun IconButton(onClick: () -> Unit, icon: ImageVector, label: String, modifier: Modifier = Modifier) =
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
        // The label reaches only accessibility services; no visible text is drawn next to the
        // icon.
        Icon(icon, contentDescription = label)
    }

/** A filled button with [content]. */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
