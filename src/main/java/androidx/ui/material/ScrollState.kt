/*
 * An active flag that a collector sets while interactions run, plus invalidate to redraw what
 * shows it.
 */
package androidx.ui.material

/** A state that is active while a gesture's interactions are under way (as the kind-1 collector of app.flow.FlowCollectorAdapter sets it). */
interface ScrollState {
    var active: Boolean

    /** Redraws what shows the state. */
    fun invalidate()
}
