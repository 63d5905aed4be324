/*
 * Draws a filter chip for the additional question language.
 */
package app.language

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Switches the additional language of the questions on or off; the chip names the language. */
@Composable
fun LanguageToggle(label: String, enabled: Boolean, onChange: (Boolean) -> Unit) {
    // The chip holds no state. It reports the flipped value and shows the new one only when the
    // caller passes it back.
    FilterChip(selected = enabled, onClick = { onChange(!enabled) }, label = { Text(label) })
}
