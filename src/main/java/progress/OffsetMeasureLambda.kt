/*
 * Custom measure step for the indicator. It rounds gapSize to pixels, measures the child with
 * constraints adjusted by twice that amount through q1_2.T, and places it with
 * OffsetPlacementLambda.
 */
package progress

import com.google.android.gms.internal.play_billing.q1_2
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

// Measures the content with room for twice the gap, then reports the height without it
class OffsetMeasureLambda : Function3<MeasureScope, Measurable, Constraints, Any> {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): Any {
        val gap = scope.roundToPx(LinearProgressIndicators.gapSize)
        val constraint = constraints.value
        val doubled = gap * 2
        val placeable = measurable.measure(q1_2.T(constraint, 0, doubled))
        val width = placeable.width
        // With a 2 px gap and a 12 px child, the layout is 8 px tall.
        val height = placeable.height - doubled
        val placement = OffsetPlacementLambda(placeable, gap)
        return scope.layout(width, height, emptyMap(), placement)
    }
}
