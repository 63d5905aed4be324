/*
 * Declares a measure policy whose methods take the scope as an explicit first argument and the
 * constraints as a packed Long. It also exposes the first and last text baselines as fields.
 */
package layout

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult

// Compose UI's layout types under the names some measure policies use.

/** A layout's measure policy in its compiled form: the scope first, the constraints packed. */
interface LayoutPolicy {
    /**
     * span is the size on the other axis: the available height for a width intrinsic, the width
     * for a height one.
     */
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int

    /**
     * constraints is the Long that backs Compose's Constraints value class.
     */
    fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult
}

/** The first and last text baselines. */
object Baselines {
    @JvmField
    val first = FirstBaseline

    @JvmField
    val last = LastBaseline
}
