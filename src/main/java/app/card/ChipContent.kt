/*
 * Re-runs CardComposables.ChipCard with the chip's stored arguments when its recompose scope
 * restarts; invoke does not use the changed value it receives.
 */
package app.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import cards.CardComposables
import androidx.compose.ui.graphics.vector.ImageVector

// Restarts the chip card with the captured arguments when its scope recomposes.
internal class ChipContent(
    val key: String,
    val url: String,
    val modifier: Modifier,
    val icons: Array<Float>,
    val title: String,
    val subtitle: String,
    val description: String,
    val style: ImageVector?,
    val selected: Boolean,
    val checked: Boolean,
    val enabled: Boolean,
    val visible: Boolean,
    val loading: Boolean,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val minWidth: Long,
    val maxWidth: Long,
    val minHeight: Long,
    val maxHeight: Long,
    val elevation: Long,
    val textColor: Painter,
    val onClick: (String) -> Unit,
    val onLongClick: ((String) -> Unit)?,
    val content: Function3<ColumnScope, Composer, Int, Unit>?,
    val flags: Int,
    val flags1: Int,
    val flags2: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The last four fields are flag words. flags is sent with bit 0 set so the restarted call
        // is forced, and flags, flags1 and flags2 each pass through updateChangedFlags.
        // defaultMask goes to the final position unchanged.
        CardComposables.ChipCard(
            key, url, modifier, icons, title, subtitle,
            description, style, selected, checked,
            enabled, visible, loading, paddingStart,
            paddingTop, paddingEnd, minWidth, maxWidth,
            minHeight, maxHeight, elevation, textColor,
            onClick, onLongClick, content,
            composer, updateChangedFlags(flags or 1), updateChangedFlags(flags1),
            updateChangedFlags(flags2), defaultMask,
        )
    }
}
