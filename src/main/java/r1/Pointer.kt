/*
 * Models pointer input as plain holders. f_2 keeps one event's list of changes and a ConsumeFlag,
 * which may be null; the flag's a is mutable, so a handler can mark the event consumed in place.
 * s_2.d is mutable in the same way, and r_2 pairs one filter with an integer kind.
 */
package r1

/** A pointer event (Compose's PointerEvent), under its shrunk names: its changes [a] and the consumer [b]. */
class f_2(@JvmField val a: List<n_2>, @JvmField val b: ConsumeFlag?)

/** Whether a pointer event was consumed. */
class ConsumeFlag(@JvmField var a: Boolean)

/** A pointer change (Compose's PointerInputChange): [b] whether it is pressed and changed, [a] consumes it. */
interface n_2 {
    fun b(): Boolean

    fun a()
}

/** A pointer input filter (Compose's PointerInteropFilter): [d] whether it lets other handlers see events. */
class s_2(@JvmField var d: Boolean)

/** Hands a pointer event to a filter's handler for the given kind. */
class r_2(@JvmField val filter: s_2, @JvmField val kind: Int)

/** Converts pointer events to motion events (Compose's toMotionEventScope). */
object v_2 {
    @JvmStatic
    fun c(event: f_2, offset: Long, handler: Any, cancel: Boolean) {}
}
