/*
 * Restart callback for AppSecondaryButton. The values captured at the first call are replayed on
 * every invoke, and only the composer is taken from the call. The changed value gets bit 0 set
 * before the call, while default is passed through as stored.
 */
package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.updateChangedFlags
import app.ui.AppSecondaryButton

/** Restarts [AppSecondaryButton] with the arguments it was first called with. */
class ButtonWithContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val colors: ButtonColors?,
    private val content: (RowScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AppSecondaryButton(
            onClick,
            modifier,
            enabled,
            colors,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
