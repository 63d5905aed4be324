package app.player.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Efecto suspendido: si `enabled`, anima el pager hasta la última página. */
class ScrollToLastPageCoroutine(
    val enabled: Boolean,
    val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs once per launch of the effect. It targets the index `pageCount - 1`, read at that
        // moment.
        if (enabled) pagerState.animateScrollToPage(pagerState.pageCount - 1)
    }
}
