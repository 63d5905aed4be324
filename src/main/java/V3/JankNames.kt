/*
 * Models the pre-draw listener that every frame listener of one window shares. e_2 builds frame
 * data around a state list, with zero start and duration and not marked as jank. d_2's a and b
 * maintain its delegate list. Once b removes the last delegate, the listener unregisters itself
 * from the observer passed in. onPreDraw always returns true, so drawing goes ahead.
 */
package V3

import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import androidx.metrics.performance.FrameData
import androidx.metrics.performance.JankStats
import androidx.metrics.performance.StateInfo

/** androidx.metrics.performance's frame data of a tracked window, over its state list. */
@Suppress("UNCHECKED_CAST")
fun e_2(states: List<*>): FrameData = FrameData(0, 0, false, states as List<StateInfo>)

/** JankStats' per-window frame listener (the library's own is internal; it logs the frames). */
class i_2(val jankStats: JankStats, val owner: Any)

/**
 * JankStats' pre-draw listener of a window, which the frame listeners of that window share: a
 * adds one, b removes one and, when none is left, the listener itself.
 */
class d_2(val view: View, val choreographer: Choreographer, val delegates: ArrayList<Any>) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = true

    fun a(delegate: i_2) {
        delegates.add(delegate)
    }

    fun b(delegate: i_2, viewTreeObserver: ViewTreeObserver) {
        delegates.remove(delegate)
        if (delegates.isEmpty()) {
            viewTreeObserver.removeOnPreDrawListener(this)
        }
    }
}
