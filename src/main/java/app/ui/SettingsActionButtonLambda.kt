/*
 * Shows a settings action button by passing every argument straight to IconTextButton. Only the
 * two colour defaults are added here.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.IconTextButton

/**
 * Adapter composable wrapping [IconTextButton]; forwards all of its arguments.
 */
@Composable
fun SettingsActionButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    enabled: Boolean = true,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // The colour defaults are read from MaterialTheme at each call site, so the button takes the
    // surrounding theme's primary and onPrimary unless the caller passes colours. A null
    // trailingContent is passed through as is.
    IconTextButton(
        icon = icon,
        text = text,
        onClick = onClick,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        enabled = enabled,
        trailingContent = trailingContent
    )
}
