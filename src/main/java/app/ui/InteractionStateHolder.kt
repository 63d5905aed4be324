/*
 * Holds one int of interaction bit flags in Compose state, so readers recompose whenever any flag
 * changes.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** The interactions under way as flags: focus 1, hover 2, press 4. */
class InteractionStateHolder {
    /**
     * Starts at 0, meaning no interaction.
     */
    val interactionState: MutableIntState = mutableIntStateOf(0)
}
