/*
 * Draws one full-width radio row for callers that pass a composer themselves. The whole row is
 * selectable with the radio-button role, and the RadioButton takes no click. Each tap on the row
 * therefore calls onClick once.
 */
@file:Suppress("UNCHECKED_CAST")

package app.options

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** One radio option of a group, as composer-level code calls it. */
object RadioOptions {
    @JvmStatic
    fun radioOption(text: String, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        L0.compose(composer) {
            // selectable on the row makes the entire width clickable and tells accessibility
            // services the row is a radio button in the selected state given.
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = selected, role = Role.RadioButton, onClick = onClick as () -> Unit)
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick null leaves the click to the row, so the button is not a second nested
                // tap target.
                RadioButton(selected = selected, onClick = null)
                // The 8 dp start padding separates the label from the button.
                Text(text = text, modifier = Modifier.padding(start = 8.dp))
            }
        }
}
