/*
 * Lets a drag map each of its deltas to a value for a scrolled state.
 */
package canvasdraw

/** A drag that scrolls a state: the state written and the value a drag delta gives. */
interface ScrollAdapter {
    val state: Any?

    fun valueFor(delta: Float): Any?
}
