/*
 * Re-runs CollectionUtils.CardImage with the stored image arguments whenever its recompose scope
 * restarts; invoke ignores the changed value it receives.
 */
package app.card

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.lambdas.CollectionUtils
import androidx.compose.ui.graphics.ColorFilter

// Restarts the card image with the captured arguments when its scope recomposes.
internal class ImageContent(
    val url: String,
    val imageDescription: String,
    val modifier: Modifier,
    val cornerRadius: Float,
    val clipToBounds: Boolean,
    val enabled: Boolean,
    val alpha: Float,
    val scale: Float,
    val tint: Long,
    val textStyle: Painter,
    val startPadding: Long,
    val endPadding: Long,
    val crossfade: Boolean,
    val colorFilter: ColorFilter?,
    val shape: ContentScale,
    val onClick: Function3<BoxScope, Composer, Int, Unit>?,
    val widthPx: Int,
    val heightPx: Int,
    val maxLines: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // widthPx, heightPx and maxLines fill the three trailing flag positions. widthPx is sent
        // with bit 0 set to force the call, and the first two both pass through
        // updateChangedFlags. maxLines goes in unchanged, so all three act here only as flag
        // values, not as sizes or a line limit.
        CollectionUtils.CardImage(
            url,
            imageDescription,
            modifier,
            cornerRadius,
            clipToBounds,
            enabled,
            alpha,
            scale,
            tint,
            textStyle,
            startPadding,
            endPadding,
            crossfade,
            colorFilter,
            shape,
            onClick,
            composer,
            updateChangedFlags(widthPx or 1),
            updateChangedFlags(heightPx),
            maxLines,
        )
    }
}
