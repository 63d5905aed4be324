/*
 * Renders a material3 Button for callers that pass the composer and the default mask by hand. Each
 * defaulted argument is resolved before the button is built. The colors pair the given container
 * color with the chosen content color.
 */
@file:Suppress("UNCHECKED_CAST")

package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A button with an icon and a text, as composer-level code calls it; the mask's bit i asks for
 * the default of argument i (content color, disabled, icon description).
 */
object ActionButtons {
    @JvmStatic
    fun actionButton(
        icon: ImageVector?, text: String, onClick: Function0<*>, modifier: Modifier?, containerColor: Color,
        contentColor: Long, disabled: Boolean, iconDescription: String?, composer: Composer, changed: Int,
        default: Int,
    ) = L0.compose(composer) {
        // With bit 32 set, the content color follows the container through contentColorFor.
        // Otherwise the Long is read as Color's packed value.
        val content = if (default and 32 != 0) contentColorFor(containerColor) else Color(contentColor.toULong())
        // A null modifier falls back to the empty Modifier.
        Button(
            onClick = onClick as () -> Unit,
            modifier = modifier ?: Modifier,
            enabled = default and 64 != 0 || !disabled,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = content),
        ) {
            // Without an icon there is no spacer either, so the text starts at the content edge.
            if (icon != null) {
                // With bit 128 set, the icon gets a null description, which marks it as decorative
                // for accessibility services.
                Icon(icon, contentDescription = if (default and 128 != 0) null else iconDescription)
                Spacer(Modifier.width(8.dp))
            }
            Text(text)
        }
    }
}
