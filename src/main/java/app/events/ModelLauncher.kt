/*
 * Starts one of two coroutines when given a model transform: a session load or a state refresh.
 * The launched job is stored in a shared `Ref` cell, so other callbacks holding the same cells can
 * observe or cancel it. The load path also receives the flags and job cells, which it shares with
 * the rest of the session.
 */
package app.events

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ModelLauncher(
  private val session: SessionHandle?,
  private val replayEnabled: Boolean,
  private val stateHolder: ModelStateHolder,
  private val forceLaunch: Boolean,
  private val loadingFlag: Ref.BooleanRef,
  private val currentJob: Ref.ObjectRef<Job?>,
  private val scope: CoroutineScope,
  private val pendingJob: Ref.ObjectRef<Job?>,
  private val completedFlag: Ref.BooleanRef,
  private val resultJob: Ref.ObjectRef<Job?>,
  private val dependencies: Dependencies,
) : Function1<Function3<Any?, Any?, Any?, Any?>, Unit> {

  override fun invoke(transformModel: Function3<Any?, Any?, Any?, Any?>) {
    val session = session
    // Loading needs a session, replay turned off, and either a current entry or `forceLaunch`; any
    // other case refreshes the state instead.
    if (session != null && !replayEnabled && (stateHolder.state.value.entry != null || forceLaunch)) {
      // The flag is set before `launch`, so it already reads true before the coroutine starts.
      loadingFlag.element = true
      currentJob.element = scope.launch {
        loadSession(
            session,
            loadingFlag,
            completedFlag,
            resultJob,
            scope,
            pendingJob,
            transformModel,
            dependencies
        )
      }
    } else {
      pendingJob.element = scope.launch {
        refreshState(transformModel, dependencies)
      }
    }
  }
}
