package app.player.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/** Efecto suspendido: pasa a `callbacks` cada página observada en `pagerState`. */
class PagerSyncCoroutine(
    val pagerState: PagerState,
    val callbacks: QuestionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // `snapshotFlow` emits only when the page changes. `collect` suspends until the effect is
        // cancelled.
        snapshotFlow { pagerState.currentPage }
            .collect { callbacks.onPagerPage(it) }
    }
}
