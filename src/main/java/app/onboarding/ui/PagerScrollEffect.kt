/*
 * Calls onPageChanged with the current page each time scrolling stops, and also once at start,
 * since no scroll is then in progress. The effect is keyed on pagerState, so a new state restarts
 * the collection.
 */
package app.onboarding.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun PagerScrollEffect(pagerState: PagerState, onPageChanged: (Int) -> Unit) {
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.isScrollInProgress }
            .collectLatest { isScrolling ->
                if (!isScrolling) {
                    onPageChanged(pagerState.currentPage)
                }
            }
    }
}
