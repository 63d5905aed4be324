/*
 * Packs three callbacks into one Function2, chosen by kind. Kind 0 registers a destination-changed
 * listener on a NavController, kind 1 forwards a pointer position, and any other value moves an
 * Offset state vertically.
 */
package app.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.metrics.performance.PerformanceMetricsState
import androidx.navigation.NavController
import app.geometry.GesturesKt
import app.gestures.SizeHolder
import app.runtime.DisposeAction

class NavCallbacks(
    private val payload: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val metricsHolder = p2 as PerformanceMetricsState.Holder
                val controller = payload as NavController
                val listener = MetricsDisposeLambda(metricsHolder, 1)
                controller.addOnDestinationChangedListener(listener)
                // The returned DisposeAction is built with the same controller and listener.
                DisposeAction(controller, 2, listener)
            }
            1 -> {
                val change = p1 as PointerInputChange
                p2 as Float
                val position = change.position
                // The position is converted by GesturesKt.point and wrapped in a SizeHolder for
                // the callback.
                val holder = GesturesKt.point(position.x, position.y)
                val callback = payload as (SizeHolder) -> Unit
                callback.invoke(SizeHolder(holder))
                Unit
            }
            else -> {
                val delta = p2 as Float
                val holder = payload as MutableState<Offset>
                // An unspecified offset is left as it is; otherwise only y moves, so (10, 20) with
                // a delta of 5 becomes (10, 25).
                if (holder.value != Offset.Unspecified) {
                    holder.value = holder.value.copy(y = holder.value.y + delta)
                }
                Unit
            }
        }
    }
}
