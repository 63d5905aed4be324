/*
 * Shows an ad slot in Compose screens. AdContent asks the ad repository from the composition local
 * whether ads should show, and only then hosts an Android view. That view's factory, ActionLambda,
 * receives the repository, destination, shared view state and ad type. A DisposableEffect runs
 * DisposeAction when the slot leaves composition. render applies a defaults mask for callers that
 * hold an explicit Composer, and addAdItem places the slot in a lazy grid.
 */
package app.ui2

import android.content.Context
import android.view.View
import app.runtime.ActionLambda
import app.runtime.DisposeAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import adsui.LocalAdRepository
import handlers.AdDestination
import handlers.AdType

/**
 * The ad slot of a screen: while the activity's ad repository shows ads, a view that requests an
 * ad of its type for the destination's placement; otherwise nothing.
 */
object AdContentRenderer {

    @Composable
    fun AdContent(
        destination: AdDestination,
        modifier: Modifier = Modifier,
        adType: AdType = AdType.BANNER,
        isFullScreen: Boolean = false,
    ) {
        val adRepository = LocalAdRepository.current
        // produceState starts at false and is set once shouldShowAds returns, so the first frames
        // show nothing. It restarts if the repository changes.
        val showAds by produceState(false, adRepository) { value = adRepository.shouldShowAds() }
        // Returning early skips all the remembered state below; it is first created on the
        // composition that shows ads.
        if (!showAds) return
        // Shared by the factory and the dispose action below, starting as null.
        val adView = remember { mutableStateOf<View?>(null) }
        // isFullScreen overrides adType with INTERSTITIAL. The value is remembered without keys,
        // so later changes to either argument leave the type as it was.
        val type = remember { mutableStateOf(if (isFullScreen) AdType.INTERSTITIAL else adType) }
        // The kept view goes when the slot leaves the screen; the next one requests a new ad.
        DisposableEffect(adRepository) { DisposeAction(adView, 0, adRepository) }
        // The factory runs when the view is first created, and AndroidView keeps that view
        // afterwards; the modifier stretches it across the full width.
        AndroidView(
            factory = ActionLambda(adRepository, true, destination, adView, type) as (Context) -> View,
            modifier = modifier.fillMaxWidth(),
        )
    }

    /**
     * AdContent called at the composer level: bit 1, 2 and 3 of [`$default`] ask for the default of
     * modifier, adType and isFullScreen.
     */
    @JvmStatic
    fun render(
        destination: AdDestination,
        modifier: Modifier?,
        adType: AdType?,
        isFullScreen: Boolean,
        composer: Composer,
        changed: Int,
        `$default`: Int,
    ) {
        // Bit 2 or a null modifier gives Modifier, bit 4 or a null adType gives BANNER, and bit 8
        // gives isFullScreen false. For example, a mask of 6 resets the modifier and the type but
        // keeps isFullScreen as given.
        val content: @Composable () -> Unit = {
            AdContent(
                destination = destination,
                modifier = if (`$default` and 2 != 0 || modifier == null) Modifier else modifier,
                adType = if (`$default` and 4 != 0 || adType == null) AdType.BANNER else adType,
                isFullScreen = `$default` and 8 == 0 && isFullScreen,
            )
        }
        // The content runs in the caller's composer with 0 as its changed mask; changed itself is
        // not forwarded.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Adds the ad slot of [destination] to a grid, across its full width. */
    @JvmStatic
    fun addAdItem(scope: LazyGridScope, destination: AdDestination) {
        // maxLineSpan makes the item cover every column of its grid line. AdContent uses its
        // defaults, a banner that is not full screen.
        scope.item(span = { GridItemSpan(maxLineSpan) }) { AdContent(destination) }
    }
}
