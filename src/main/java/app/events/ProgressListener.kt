/*
 * Throttles progress reports while `flagA` is set. `flagB` marks that a listener call is in
 * flight, and `jobRef` holds that call. Intermediate values that arrive while a call is busy are
 * dropped, but a final 1.0 cancels the busy call and is always reported. The second float is
 * ignored.
 */
package app.events

import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal class ProgressListener(
  private val flagA: Ref.BooleanRef,
  private val flagB: Ref.BooleanRef,
  private val jobRef: Ref.ObjectRef<Job?>,
  private val scope: CoroutineScope,
  private val launchedJob: Ref.ObjectRef<Job?>,
  private val listener: suspend (UUID, Float) -> Unit,
  private val deps: Dependencies,
) : Function2<Float, Float, Unit> {

  override fun invoke(value: Float, unused: Float) {
    if (!flagA.element) {
      return
    }

    // Example: 0.3 launches a report; 0.6 arrives while it is busy and is dropped; 1.0 then takes
    // the other branch.
    if (!flagB.element) {
      flagB.element = true
      jobRef.element = scope.launch {
        val sessionId = (deps.state as SessionEngine).sessionId
        listener(sessionId, value)
        flagB.element = false
      }
    } else if (value == 1.0f) {
      // `cancelAndJoin` waits until the earlier report has fully stopped, so two listener calls
      // never overlap.
      val finalJob = scope.launch(Dispatchers.Default) {
        val running = jobRef.element
        if (running != null) {
          running.cancelAndJoin()
        }
        val sessionId = (deps.state as SessionEngine).sessionId
        listener(sessionId, value)
        flagB.element = false
      }
      // The final job is kept in `launchedJob`, not `jobRef`, so a later 1.0 cannot cancel it
      // through `jobRef`.
      launchedJob.element = finalJob
    }
  }
}
