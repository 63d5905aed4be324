/*
 * Shows a value above its label, both centered in a column, for callers that pass the composer by
 * hand. The value uses the titleMedium style and the label labelSmall, each in its own color.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A value with its label under it, as composer-level code calls it. */
object LabeledValues {
    @JvmStatic
    fun labeledValue(
        value: String, label: String, modifier: Modifier?, valueColor: Color, labelColor: Color, composer: Composer,
        changed: Int, default: Int,
    ) = L0.compose(composer) {
        // A null modifier falls back to the empty Modifier.
        Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = valueColor, style = MaterialTheme.typography.titleMedium)
            Text(label, color = labelColor, style = MaterialTheme.typography.labelSmall)
        }
    }
}
