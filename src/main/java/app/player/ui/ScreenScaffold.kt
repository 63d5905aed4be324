/*
 * Lays out the question pager and wires four effects to it. One effect keeps the callbacks in step
 * with the pager, and three carry out scroll requests keyed on their timestamps or flag. The page
 * content is a single remembered lambda, rebuilt only when its inputs change.
 */
package app.player.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.ContentMode
import app.player.state.QuestionViewModel

/**
 * The practice screen's question pages: one page per question code, starting at the test's
 * position. The page shown is handed to the callbacks; a newer scroll request (previous, next,
 * last page) moves the pager, after which the requests are reset through [onScrollHandled].
 */
@Composable
fun ScreenScaffold(
    callbacks: QuestionViewModel,
    questionCodes: List<String>,
    position: Int,
    mode: ContentMode,
    admin: Boolean,
    copyright: String?,
    language: String?,
    prevPageTime: Long,
    nextPageTime: Long,
    endPage: Boolean,
    onScrollHandled: () -> Unit,
) {
    // position only sets the first page, so later changes to position do not move the pager. The
    // count lambda reads questionCodes.size each time it is asked.
    val pagerState = rememberPagerState(initialPage = position) { questionCodes.size }
    // Restarted whenever the pager state or the callbacks object changes.
    LaunchedEffect(pagerState, callbacks) { PagerSyncCoroutine(pagerState, callbacks)(this) }
    // Keyed on the timestamp, so each new request time relaunches the scroll, while repeating the
    // same time does nothing.
    LaunchedEffect(prevPageTime) { ScrollBackwardCoroutine(prevPageTime, pagerState, onScrollHandled)(this) }
    LaunchedEffect(nextPageTime) { ScrollForwardCoroutine(nextPageTime, pagerState, onScrollHandled)(this) }
    // Relaunched each time endPage changes, in either direction.
    LaunchedEffect(endPage) { ScrollToLastPageCoroutine(endPage, pagerState)(this) }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        // In a test the pages are turned by the buttons only
        userScrollEnabled = mode != ContentMode.TEST,
        // Each page: the question's card, its answers and its explanation (PagerPageLambda)
        pageContent = remember(callbacks, mode, pagerState, language, copyright, questionCodes) {
            PagerPageLambda(callbacks, mode, pagerState, language ?: "", copyright ?: "", ArrayList(questionCodes))
        } as @Composable PagerScope.(Int) -> Unit,
    )
}
