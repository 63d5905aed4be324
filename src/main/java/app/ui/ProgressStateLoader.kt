/*
 * Computes the day range, and then a scroll index from that range, on the IO dispatcher. It runs
 * the two steps in sequence because the index depends on the data. Back on the caller's context,
 * it publishes the data into mutableState and scrolls the grid to the index.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate

class ProgressStateLoader(
    val state: LazyGridState,
    val fromMillis: Long,
    val toMillis: Long?,
    val getProgress: (LocalDate) -> Float,
    val mutableState: MutableState<DayRangeData?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dayData = withContext(Dispatchers.IO, DayStatusLoader(fromMillis, toMillis, getProgress))
        val index = withContext(Dispatchers.IO, ScrollIndexLoader(dayData))
        mutableState.value = dayData
        state.scrollToItem(index)
    }
}
