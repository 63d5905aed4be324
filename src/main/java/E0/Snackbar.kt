/*
 * Runs material3's Snackbar for the given data inside L0.compose with the caller's Composer. A
 * null modifier becomes the empty Modifier, and actionOnNewLine decides whether the action sits
 * below the message.
 */
package E0

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3's Snackbar for a snackbar host's data; the shape and colours stay at their defaults. */
object L1_2 {
    @JvmStatic
    fun b(
        data: SnackbarData, modifier: Modifier?, shape: Any?, containerColor: Any?, contentColor: Any?, actionOnNewLine: Boolean,
        actionColor: Any?, composer: Composer, changed: Int,
    ) = L0.compose(composer) { Snackbar(data, modifier ?: Modifier, actionOnNewLine) }
}
