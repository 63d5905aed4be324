/*
 * Gives callers Compose foundation's layout scopes, arrangements, padding and measure policies
 * under short names. It reaches the members they need through small objects: row weight, fixed and
 * spaced arrangements, and the box measure policy. Spacer takes the composer explicitly so it can
 * be called from code that already holds one.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package j0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

// Foundation layout types under their shrunk names.
typealias y_2 = ColumnScope
typealias s0_2 = RowScope
typealias W_2 = FlowRowScope
typealias i_2 = Arrangement.Horizontal
typealias i0_2 = PaddingValues
/**
 * x_2 and r0_2 name the same type, so a value of one passes as the other unchanged.
 */
typealias x_2 = MeasurePolicy
typealias r0_2 = MeasurePolicy

/** The row scope, with RowScope.weight under its shrunk name. */
object t0_2 : RowScope by RowScopeInstance {
    @JvmField
    val a: t0_2 = this

    /**
     * Gives the child its weight's share of the row's leftover width; with fill false it may take
     * less. Compose rejects a weight of zero or less.
     */
    fun b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)
}

/** Arrangements. */
object n_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.Horizontal = Arrangement.SpaceBetween

    /**
     * space is in dp: g(8f) leaves 8 dp between neighbours and none at the ends, in rows or
     * columns alike.
     */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

object s_2 {
    /** The box measure policy for [alignment]. */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Spacer, called with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun Spacer(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    val content: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.foundation.layout.Spacer(modifier) }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
}
