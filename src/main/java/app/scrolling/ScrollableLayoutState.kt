/*
 * Packs a layout's range into one Long and keeps a track's tapped fraction in Compose snapshot
 * state.
 */
package app.scrolling

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** A layout's start and end along its axis, packed as two floats (start high, end low). */
@JvmInline
value class ScrollRange(val packedValue: Long)

/**
 * Where a scrollable layout's track stands: the fraction (0 to 1) last tapped, NaN until then. A
 * list follows it by scrolling to that fraction of its items (app.flow3.ScrollPageCollector).
 */
class ScrollableLayoutState(val fraction: MutableFloatState = mutableFloatStateOf(Float.NaN)) {
    fun scrollToFraction(value: Float) {
        // Writing the state recomposes its readers. NaN means no tap yet, and the value is stored
        // as given, without clamping.
        fraction.floatValue = value
    }
}
