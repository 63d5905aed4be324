/*
 * Holds two reducers chosen by `kind`. Kind 0 writes a new `ModelState` and remembers the previous
 * entry whenever the entry id changes. Any other kind works as a fold step over an emission's
 * coroutine context: it counts the elements that match the collector's context and throws when the
 * emitting job is not a descendant of the collecting job.
 */
package app.events

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalCoroutinesApi::class)
internal class StateReducer(
  private val holder: Any,
  private val kind: Int,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(o: Any?, o1: Any?): Any? {
    if (kind == 0) {
      val entry = o as RangeEntry?
      val ranges = o1 as Ranges

      val stateHolder = holder as ModelStateHolder
      val store = stateHolder.state
      val current = store.value.entry
      // Example: setting A, then B, then B again leaves previous as A each time. Going from A to
      // null also records A, because the two ids differ.
      if (entry?.id != current?.id) {
        stateHolder.previousEntry = current
      }

      store.value = ModelState(entry, stateHolder.previousEntry, ranges)
      return Unit
    }

    val count = o as Int
    val element = o1 as CoroutineContext.Element
    val key = element.key
    val collectElement = (holder as FlowHolder).collectContext.get(key)

    return if (key === Job) {
      val collectJob = collectElement as Job?
      var emissionJob = element as Job?
      while (true) {
        var next: Job? = null
        if (emissionJob == null) {
          emissionJob = null
          break
        }
        if (emissionJob === collectJob || emissionJob !is FlowCoroutine) break
        val scopeCoroutine = emissionJob as FlowCoroutine
        val handle = JobRegistry.parentHandle[scopeCoroutine] as ChildHandle?
        if (handle != null) {
          next = handle.parent
        }
        emissionJob = next
      }
      if (emissionJob !== collectJob) {
        throw IllegalStateException(
            ("Flow invariant is violated:\n" +
                "\t\tEmission from another coroutine is detected.\n" +
                "\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n" +
                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
        )
      }
      // The Job key adds one only when the collect context itself has a job.
      if (collectJob != null) count + 1 else count
    } else if (element !== collectElement) {
      // A mismatched element drives the count to `Int.MIN_VALUE`, so later increments cannot bring
      // it back to a valid size.
      Int.MIN_VALUE
    } else {
      count + 1
    }
  }
}
