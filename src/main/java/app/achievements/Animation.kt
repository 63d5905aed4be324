/*
 * Suspend helpers on a ScrollableState, each running inside scroll at a MutatePriority: one
 * animates a scroll of a given distance, one scrolls once by an offset, and one cancels running
 * scrolls.
 */
package app.achievements

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState

suspend fun ScrollableState.animateProgress(
    target: Float,
    duration: AnimationSpec<Float>,
): Float {
    var previousValue = 0f
    scroll(MutatePriority.Default) {
        // Each frame scrolls by the gap between the animated value and the distance consumed so
        // far, so distance refused at an edge is asked for again next frame; with target 100, a
        // frame at 40 that consumes 30 leaves 30, and a frame at 70 then asks for 40.
        animate(0f, target, animationSpec = duration) { currentValue, _ ->
            previousValue += scrollBy(currentValue - previousValue)
        }
    }
    return previousValue
}

suspend fun ScrollableState.scrollByOffset(offset: Float): Float {
    var consumed = 0f
    scroll(MutatePriority.Default) {
        consumed = scrollBy(offset)
    }
    return consumed
}

suspend fun ScrollableState.stopScrolling() {
    // An empty scroll with top priority cancels any running scroll.
    scroll(MutatePriority.PreventUserInput) {}
}
