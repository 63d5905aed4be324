package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** [IconTextButtons.IconTextButton] as a top-level composable; without trailing content it shows the icon. */
@Composable
fun IconTextButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color = contentColorFor(backgroundColor),
    enabled: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
) = IconTextButtons.IconTextButton(
    icon, text, onClick, modifier, backgroundColor, contentColor, enabled,
    trailingContent ?: { Icon(icon, contentDescription = text) },
)
