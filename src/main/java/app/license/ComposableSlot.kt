/*
 * Holds three shared composable slots. invoke() maps each slot's integer kind to one string
 * resource and renders it as a full settings line or as plain text.
 */
package app.license

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// 0 and 1: content of the two full-width lines, else: content of the text button
class ComposableSlot(private val kind: Int) {
    @Composable operator fun invoke() = when (kind) {
        0 -> SettingsSlotFullLine(stringResource(fullLinePrimaryText))
        1 -> SettingsSlotFullLine(stringResource(fullLineSecondaryText))
        else -> Text(text = stringResource(textButtonText))
    }

    companion object {
        val fullLineSlotPrimary = ComposableSlot(0)
        val fullLineSlotSecondary = ComposableSlot(1)
        /**
         * Any kind other than 0 or 1 takes the text button branch.
         */
        val textButtonSlot = ComposableSlot(2)
    }
}
