/*
 * Shows a text block in the theme's medium body style. When selectable is true, the text is
 * wrapped in a selection container so it can be selected and copied.
 */
package app.text

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A question's explanation text; selectable text can be copied. */
@Composable
fun RichText(text: String, modifier: Modifier = Modifier, platform: String? = null, selectable: Boolean = true) {
    // When selectable, the modifier goes on the container rather than on the text, so size and
    // padding apply around the whole selectable area.
    if (selectable) SelectionContainer(modifier) { Text(text, style = MaterialTheme.typography.bodyMedium) }
    else Text(text, modifier, style = MaterialTheme.typography.bodyMedium)
}
