/*
 * EndEvent holds the very StartEvent it ends, so an end can be matched to its start by reference.
 */
package interaction

/** An interaction that started and waits for its end. */
open class StartEvent

/** The end of the interaction [start]. */
class EndEvent(@JvmField val start: StartEvent)

/** Where interaction events go. */
interface EventSink {
    fun emit(event: Any?)
}
