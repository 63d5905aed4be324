/*
 * Writes the three request states back to idle in a single call. They are Compose snapshot states,
 * so anything that reads them recomposes after the reset.
 */
package app.common

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * Resets the practice pager's scroll requests once one is handled (kind 5): the previous and next
 * page request times back to none (0) and the last page request off.
 */
class StateResetAction(
    private val first: MutableLongState,
    private val kind: Int,
    private val second: MutableLongState,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        first.longValue = 0L
        second.longValue = 0L
        flag.value = false
    }
}
