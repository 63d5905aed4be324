/*
 * A callable that toggles a boolean Compose state.
 */
package app.player.actions

import androidx.compose.runtime.MutableState

/**
 * A question card's actions on one of its states; [kind] 2 flips a flag (the card's title between
 * the category's name and the question's code, on a click on the category's picture).
 */
class StateActions(private val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Toggles on every call whatever kind and value are: true becomes false, and false becomes
        // true.
        state.value = !state.value
    }
}
