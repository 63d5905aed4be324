/*
 * Animates the pager to targetPage each time that value changes, and skips the scroll when the
 * pager already shows that page.
 */
package app.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ScrollToTargetPageEffect(targetPage: Int, pagerState: PagerState,) {
    LaunchedEffect(targetPage) {
        if (targetPage != pagerState.currentPage) {
            pagerState.animateScrollToPage(targetPage)
        }
    }
}
