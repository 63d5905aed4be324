/*
 * Follows the loading of emoji2's EmojiCompat. When loading ends, the callback replaces the
 * holder's value with a state that never changes and records the outcome. Readers of the holder
 * therefore stop observing once the result is known.
 */
package app.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.emoji2.text.EmojiCompat
import app.shim.MultiHolder

/** A state that never changes. */
class FixedState(override val value: Boolean) : State<Boolean>

/**
 * Waits for emoji2 to load: then [state] turns true, and the [holder] keeps a fixed state of the
 * outcome from then on.
 */
class LoadCallback(private val state: MutableState<Boolean>, private val holder: MultiHolder) :
    EmojiCompat.InitCallback() {
    /**
     * On success both values are updated: the observed flag turns true and the holder is fixed at
     * true.
     */
    override fun onInitialized() {
        state.value = true
        holder.value = FixedState(true)
    }

    /**
     * On failure the mutable flag keeps its current value, and only the holder records false.
     */
    override fun onFailed(throwable: Throwable?) {
        holder.value = FixedState(false)
    }
}
