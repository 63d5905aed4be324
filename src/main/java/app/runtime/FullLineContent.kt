package app.runtime

import androidx.compose.runtime.Composer
import app.ui2.AdContentRenderer
import handlers.AdDestination

/**
 * Content lambda passed to `addFullLine`; shows the ad for the learn destination.
 */
internal class FullLineContent : Function3<l0.m_2, Composer, Int, Unit> {
    override operator fun invoke(colScope: l0.m_2, composer: Composer, changedFlags: Int) {
        // Bits 0x11 equal to 16 means the parameters are unchanged and the composer may skip, so
        // the whole group is skipped.
        if ((changedFlags and 0x11).toInt() == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed is 0 here since there are no parameters from the caller to forward.
            AdContentRenderer.render(
                destination = AdDestination.LEARN,
                modifier = null,
                adType = null,
                isFullScreen = false,
                composer = composer,
                changed = 0,
                `$default` = 14 // modifier, adType and isFullScreen take their defaults
            )
        }
    }
}
