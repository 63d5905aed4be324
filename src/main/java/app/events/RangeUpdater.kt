/*
 * Chooses by `kind`: kind 0 pushes a range update into the session engine, and any other kind
 * passes a throwable to an `EventLambda`.
 */
package app.events

import app.runtime.EventLambda

internal class RangeUpdater(
  private val state: Any,
  private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (kind) {
      0 -> {
        val range = p1 as RangeEntry?
        val extraStore = p2 as ExtraStore
        val ranges = p3 as Ranges
        val engine = (state as Dependencies).state as SessionEngine
        val buffer = engine.buffer
        // With a range, the engine's shared buffer is filled and passed to `update`. With null,
        // every listener is called directly with a null entry, and note that `ranges` comes before
        // `extraStore` in that call.
        if (range != null) {
          buffer.b = extraStore
          buffer.c = ranges
          engine.update(range, buffer)
        } else {
          val listeners = engine.listeners
          var idx = 0
          while (idx < listeners.size) {
            listeners[idx].update(null, ranges, extraStore)
            idx++
          }
        }
      }
      else -> {
        val e = p1 as Throwable?
        (state as EventLambda).invoke(e)
      }
    }
    return
  }
}
