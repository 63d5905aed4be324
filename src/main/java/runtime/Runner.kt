package runtime

import kotlinx.coroutines.flow.MutableStateFlow

typealias StateValue = androidx.compose.runtime.State<*>
typealias RunnerState = androidx.compose.runtime.Recomposer.State

/** A recomposer's run state: what closed it, and its state, both changed under [stateLock]. */
class CompositionRunner {
    @JvmField
    val stateLock = Any()

    @JvmField
    var closeCause: Throwable? = null

    @JvmField
    val stateFlow = MutableStateFlow(RunnerState.Inactive)
}

/** A float state that drag velocities are kept in. */
typealias RequestRectAccumulator = androidx.compose.runtime.FloatState
