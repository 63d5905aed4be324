package layout

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline

// Compose UI's layout types under the names some measure policies use.
typealias IntrinsicContext = androidx.compose.ui.layout.IntrinsicMeasureScope
typealias MeasurableItem = androidx.compose.ui.layout.Measurable
typealias MeasureContext = androidx.compose.ui.layout.MeasureScope
typealias MeasureOutcome = androidx.compose.ui.layout.MeasureResult

/** A layout's measure policy in its compiled form: the scope first, the constraints packed. */
interface LayoutPolicy {
    fun minIntrinsicWidth(scope: IntrinsicContext, measurables: List<*>, span: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicContext, measurables: List<*>, span: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicContext, measurables: List<*>, span: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicContext, measurables: List<*>, span: Int): Int

    fun measure(scope: MeasureContext, measurables: List<MeasurableItem>, constraints: Long): MeasureOutcome
}

/** The first and last text baselines. */
object Baselines {
    @JvmField
    val first = FirstBaseline

    @JvmField
    val last = LastBaseline
}
