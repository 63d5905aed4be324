/*
 * Shows the onboarding pages in a horizontal pager and keeps it in step with the caller. It
 * scrolls to pageIndex, jumps to the last page when isVisible turns true, and reports the page it
 * settles on through onPageChanged.
 */
package app.onboarding.ui

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import app.model.OnboardingPageData

@Composable
internal fun OnboardingPager(
    pageIndex: Int,
    content: List<OnboardingPageData>,
    onPageChanged: (page: Int) -> Unit,
    isVisible: Boolean,
) {
    val pagerState = rememberPagerState(pageCount = { content.size })    // Состояние пейджера

    ScrollToTargetPageEffect(pageIndex, pagerState)

    ScrollToLastPageEffect(isVisible, pagerState)

    PagerScrollEffect(pagerState, onPageChanged)

    HorizontalPager(
        state = pagerState,
    ) { i ->
        PageContent(page = content[i])
    }
}
