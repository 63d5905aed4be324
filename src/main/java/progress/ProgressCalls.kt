package progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.layout
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.theme.AppColors
import app.theme.appColors

/** The drawing area's size. */
internal fun DrawScope.size(): Size = size

/** [dp] in whole pixels. */
internal fun MeasureScope.roundToPx(dp: Float): Int = Dp(dp).roundToPx()

/** Measures with packed constraints. */
internal fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** The current theme's colors. */
@Composable
@ReadOnlyComposable
internal fun app.theme.AppTheme.current(): AppColors = appColors()

/** The color of a progress bar's track, packed. */
internal val AppColors.trackColor: Long get() = neutral.value.toLong()

/** Places [placeable] at ([x], [y]) over the others by [zIndex]. */
internal fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** Modifier.layout with a measure block as composer-level code holds it. */
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.ui.layout.a_2.b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
    modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)

