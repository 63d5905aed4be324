/*
 * Composable content lambda that renders an ad at a fixed destination through
 * AdContentRenderer.render, using the modifier, type, full-screen flag and flag masks captured
 * when it was built. The changedFlags given at invocation are ignored. Instead, the captured
 * changed value gets its low bit set and passes through updateChangedFlags, while the captured
 * default mask is forwarded unchanged.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.AdContentRenderer
import handlers.AdDestination
import handlers.AdType

/**
 * Lambda extraction for `content` trailing lambda — renders ad at the requested destination.
 */
internal class AdDestinationContent(
    val adDestination: AdDestination,
    val modifier: Modifier?,
    val adType: AdType?,
    val isFullScreen: Boolean,
    val changed: Int,
    val default: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        val mod = modifier
        val type = adType
        val fullScreen = isFullScreen
        val flags = changed
        // Both branches make the identical call, so the value of kind does not change what is
        // rendered.
        when (kind) {
            0 -> AdContentRenderer.render(
                destination = adDestination,
                modifier = mod,
                adType = type,
                isFullScreen = fullScreen,
                composer = composer,
                changed = updateChangedFlags(flags or 0x1),
                `$default` = default,
            )

            else -> AdContentRenderer.render(
                destination = adDestination,
                modifier = mod,
                adType = type,
                isFullScreen = fullScreen,
                composer = composer,
                changed = updateChangedFlags(flags or 0x1),
                `$default` = default,
            )
        }
    }
}
