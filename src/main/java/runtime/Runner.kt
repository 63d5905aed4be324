/*
 * Holds a recomposer's shared run state, and readers and writers must synchronize on stateLock.
 */
package runtime

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.Recomposer.State

/** A recomposer's run state: what closed it, and its state, both changed under [stateLock]. */
class CompositionRunner {
    @JvmField
    val stateLock = Any()

    @JvmField
    var closeCause: Throwable? = null

    /**
     * Starts Inactive; collectors of stateFlow see each state written here.
     */
    @JvmField
    val stateFlow = MutableStateFlow(State.Inactive)
}
