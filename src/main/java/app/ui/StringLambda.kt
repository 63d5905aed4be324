/*
 * Filters or converts the single argument by kind before handing it to f: some kinds forward it as
 * is, while others drop or replace it, and the last branch forwards only strings starting with
 * http.
 */
package app.ui

import android.graphics.PointF as Point
import androidx.compose.ui.geometry.Offset

// Shared one-argument handler; kind selects how the argument is forwarded.
internal class StringLambda(
    private val kind: Int,
    private val f: (s: Any?) -> Unit
) : Function1<Any, Unit> {

    override fun invoke(action: Any) {
        when (kind) {
            // Drops multi-line text: "ab" is forwarded, "a\nb" is not.
            0 -> { if (!(action as String).contains("\n")) f(action) }
            // Converts the Offset to an android PointF with the same x and y.
            1 -> { with((action as Offset)) {
                (f)(Point(this.x, y))
            } }
            2 -> f(action)
            3 -> f(action)
            // Ignores the argument and always passes 0.
            4 -> f(0)
            5 -> f(action)
            else -> { if ((action as String).startsWith("http")) { f(action) } }
        }
    }
}
