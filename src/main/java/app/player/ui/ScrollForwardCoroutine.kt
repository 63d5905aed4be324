package app.player.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Efecto suspendido: si `delayMillis` es positivo, avanza una página (si la hay) y llama a `onFinished`. */
class ScrollForwardCoroutine(
    val delayMillis: Long,
    val pagerState: PagerState,
    val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * `delayMillis` only gates the step here; no waiting happens on it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (delayMillis > 0) {
            val current = pagerState.currentPage
            val last = pagerState.pageCount
            // Advances only if a next page exists. `onFinished` runs either way, after the
            // animation completes.
            if (current + 1 < last) {
                pagerState.animateScrollToPage(current + 1)
            }
            onFinished()
        }
    }
}
