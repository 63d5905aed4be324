/*
 * Sets a MutableState's value through one static call, for Java callers.
 */
package platform

import androidx.compose.runtime.MutableState

object StateWriter {
    @JvmStatic
    fun write(state: MutableState<Any?>, value: Any?) {
        state.value = value
    }
}
