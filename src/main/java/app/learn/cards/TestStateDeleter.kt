/*
 * Passes each value of the DELETE_TEST saved-state flag, false by default, to action. A new value
 * cancels an action still running.
 */
package app.learn.cards

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.collectLatest

class TestStateDeleter(
    private val savedState: SavedStateHandle,
    private val action: suspend (Boolean) -> Unit
) {
    suspend fun run() {
        savedState.getStateFlow("DELETE_TEST", false).collectLatest(action)
    }
}
