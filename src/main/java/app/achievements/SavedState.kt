/*
 * Remembers one ScrollCollector for a LazyListState and runs its collect in a LaunchedEffect with
 * ScrollSettings.Default and the slide number. Because remember has no keys, the same collector
 * instance is returned across recompositions and slide changes.
 */
package app.achievements

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.flow3.ScrollCollector
import app.scroll.ScrollSettings

@Composable
inline fun LazyListState.rememberSavedStateHolder(
    slideNumber: Int
): ScrollCollector {
    val settings = ScrollSettings.Default
    val collector = remember {
        ScrollCollector()
    }
    // Restarts whenever the list state or the slide changes.
    LaunchedEffect(this, slideNumber) {
        collector.collect(this@rememberSavedStateHolder, slideNumber, settings)
    }
    return collector
}
