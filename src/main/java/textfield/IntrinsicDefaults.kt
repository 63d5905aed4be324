/*
 * Lets a layout policy that only knows how to measure answer intrinsic-size queries. Each function
 * wraps the policy in an adapter that implements Compose's MeasurePolicy. It then calls that
 * interface's default intrinsic methods, which get the size by running the adapter's measure over
 * the children. The adapter hands the scope, the children and the packed constraints to the policy
 * unchanged, so intrinsic answers always agree with real measurement.
 */
package textfield

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import layout.LayoutPolicy

/** A layout policy as Compose's measure policy. */
private class PolicyAdapter(private val policy: LayoutPolicy) : MeasurePolicy {
    /**
     * The constraints are passed on as their packed Long value, which is the form
     * LayoutPolicy.measure accepts.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        policy.measure(this, measurables, constraints.value)
}

/** A measure policy's default intrinsic sizes: measured through the policy itself. */
@Suppress("UNCHECKED_CAST")
object IntrinsicDefaults {
    /**
     * The unchecked cast trusts that every element is an IntrinsicMeasurable; a list holding
     * something else fails with ClassCastException only when an element is used.
     */
    @JvmStatic
    fun minWidthOf(policy: LayoutPolicy, scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int =
        with(PolicyAdapter(policy)) { scope.minIntrinsicWidth(measurables as List<IntrinsicMeasurable>, height) }

    @JvmStatic
    fun minHeightOf(policy: LayoutPolicy, scope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int =
        with(PolicyAdapter(policy)) { scope.minIntrinsicHeight(measurables as List<IntrinsicMeasurable>, width) }

    @JvmStatic
    fun maxWidthOf(policy: LayoutPolicy, scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int =
        with(PolicyAdapter(policy)) { scope.maxIntrinsicWidth(measurables as List<IntrinsicMeasurable>, height) }

    @JvmStatic
    fun maxHeightOf(policy: LayoutPolicy, scope: IntrinsicMeasureScope, measurables: List<*>, width: Int): Int =
        with(PolicyAdapter(policy)) { scope.maxIntrinsicHeight(measurables as List<IntrinsicMeasurable>, width) }
}
