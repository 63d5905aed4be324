/*
 * Restart callback for AppPaddedButton. It stores every argument of the first call, including the
 * padding and the content lambda, and replays them on each invoke. The composer comes from the
 * call, the changed value is passed with bit 0 set, and the default mask is passed as stored.
 */
package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.runtime.updateChangedFlags
import app.ui.AppPaddedButton

/** Restarts [AppPaddedButton] with the arguments it was first called with. */
class IconButtonContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val contentPadding: PaddingValues?,
    private val colors: ButtonColors?,
    private val content: ComposableLambda?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AppPaddedButton(
            onClick,
            modifier,
            enabled,
            contentPadding,
            colors,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
