/*
 * Runs one chart session by building its callbacks and running `ChartSessionTask` as the block of
 * `withContext` on `Dispatchers.Default`. `launchSession` suspends until that task ends. The task
 * receives a closure that stops earlier jobs, a progress forwarder, and kind-0 instances of
 * `RangeUpdater`, `EventHandler` and `StateReducer`. These all share the same job cells, flags,
 * builder and state holder that other callbacks also hold.
 */
package app.events

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

internal class SessionLauncher(
  private val store: Store,
  private val deps: Dependencies,
  private val modelLauncher: ModelLauncher,
  private val item: ExtraStore,
  private val jobA: Ref.ObjectRef<Job?>,
  private val jobB: Ref.ObjectRef<Job?>,
  private val jobC: Ref.ObjectRef<Job?>,
  private val flagA: Ref.BooleanRef,
  private val flagB: Ref.BooleanRef,
  private val stateView: RangeBuilder,
  private val stateHolder: ModelStateHolder,
) {

  suspend fun launchSession(scope: CoroutineScope) {
    // The session id is read once, so the task keeps this id even if the engine's id changes
    // later.
    val sessionId = (deps.state as SessionEngine).sessionId
    // Each non-null job is cancelled and joined in turn, and only after all three have finished
    // are both flags cleared.
    val jobAwaiter: suspend () -> Unit = {
      jobA.element?.let { it.cancelAndJoin() }
      jobB.element?.let { it.cancelAndJoin() }
      jobC.element?.let { it.cancelAndJoin() }
      flagA.element = false
      flagB.element = false
    }

    // Progress is forwarded to the engine's `applyProgress` unchanged.
    val progressCollector: suspend (ExtraStore, Float) -> Unit = { extraStore: ExtraStore, progress: Float ->
      (deps.state as SessionEngine).applyProgress(extraStore, progress)
    }

    // Kind 0 selects the range or state branch in each of these three handlers.
    val rangeUpdater = RangeUpdater(deps, 0)
    val eventHandler = EventHandler(stateView, 0, deps)
    val stateReducer = StateReducer(stateHolder, 0)

    withContext(
        Dispatchers.Default,
        ChartSessionTask(
            store,
            jobAwaiter,
            modelLauncher,
            stateReducer,
            item,
            rangeUpdater,
            progressCollector,
            eventHandler,
            sessionId,
        ),
    )
  }
}
