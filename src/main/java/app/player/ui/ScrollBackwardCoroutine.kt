package app.player.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Efecto suspendido: si `delayMillis` es positivo, retrocede una página (si la hay) y llama a `onFinished`. */
class ScrollBackwardCoroutine(
    val delayMillis: Long,
    val pagerState: PagerState,
    val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (delayMillis > 0) {
            val previous = pagerState.currentPage - 1
            // Stays put on page 0. `onFinished` still runs, after any animation completes.
            if (previous >= 0) {
                pagerState.animateScrollToPage(previous)
            }
            onFinished()
        }
    }
}
