/*
 * Animates the pager to its last page whenever scrollToLastPage becomes true. The effect restarts
 * only when that flag changes.
 */
package app.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun ScrollToLastPageEffect(scrollToLastPage: Boolean, pagerState: PagerState) {
    LaunchedEffect(scrollToLastPage) {
        if (scrollToLastPage == true) {
            pagerState.animateScrollToPage(pagerState.pageCount - 1)
        }
    }
}
