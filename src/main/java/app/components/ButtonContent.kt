/*
 * Restart callback for AppButton. It holds the first call's click handler, modifier, enabled flag,
 * colors, content and flag values, and replays them on each invoke with the current composer,
 * setting bit 0 of the captured changed value.
 */
package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.updateChangedFlags
import app.ui.AppButton

/** Restarts [AppButton] with the arguments it was first called with. */
class ButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val colors: ButtonColors?,
    private val content: (RowScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AppButton(onClick, modifier, enabled, colors, content, composer, updateChangedFlags(changed or 1), default)
    }
}
