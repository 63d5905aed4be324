/*
 * Draws a bottom sheet's icon buttons in a row, close then check, for callers that hold an
 * explicit Composer.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A bottom sheet's buttons (close, unless the sheet is [hidden], and its action), as composer-level code calls them. */
object SheetButtons {
    @JvmStatic
    fun show(onDismiss: () -> Unit, onAction: () -> Unit, hidden: Boolean, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row {
                // With hidden true only the check button remains, so the sheet offers no close
                // button here.
                if (!hidden) IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, null) }
                // The check button is always present and calls onAction; neither icon has a
                // content description.
                IconButton(onClick = onAction) { Icon(Icons.Filled.Check, null) }
            }
        }
        // Runs the row in the caller's composer, with 1 as its changed mask.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
