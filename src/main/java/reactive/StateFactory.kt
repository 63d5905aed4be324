/*
 * A static factory for snapshot state. value becomes the state's initial value, and policy decides
 * whether a later write counts as a change.
 */
package reactive

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Compose runtime's mutableStateOf(value, policy), for Java callers. */
object StateFactory {
    @JvmStatic
    fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
