/*
 * Restart callback for AppIconButton that replays the stored click handler, vector, modifier,
 * description, enabled flag, tint and colors on each invoke. Only the composer comes from the
 * invoking call. The stored changed value is forwarded with bit 0 set, and the default mask is
 * forwarded as captured.
 */
package app.components

import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.runtime.updateChangedFlags
import app.ui.AppIconButton

/** Restarts [AppIconButton] with the arguments it was first called with. */
class ImageButton(
    private val onClick: () -> Unit,
    private val imageVector: ImageVector,
    private val modifier: Modifier?,
    private val contentDescription: String?,
    private val enabled: Boolean,
    private val tint: Long,
    private val colors: IconButtonColors?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        AppIconButton(
            onClick,
            imageVector,
            modifier,
            contentDescription,
            enabled,
            tint,
            colors,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
