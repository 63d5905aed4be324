/*
 * Holds material3's snackbar sizes and places its measured parts. BarPlacement receives the text,
 * dismiss and action Placeables with their offsets already computed, places each one, and skips
 * the buttons when they are null. The other helpers measure with packed Constraints and round dp
 * to whole pixels.
 */
package androidx.ui.material

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Material3's snackbar sizes: its widest, the text's first baseline on two lines, the space after the text. */
object BarDimensions {
    val containerMaxWidth = 600.dp
    val textBaselineOffset = 30.dp
    val spacingWithoutDismiss = 8.dp
}

/** Places the snackbar's text, dismiss and action buttons at the positions measured. */
class BarPlacement(
    private val text: Placeable,
    private val textY: Int,
    private val dismiss: Placeable?,
    private val dismissX: Int,
    private val dismissY: Int,
    private val action: Placeable?,
    private val actionX: Int,
    private val actionY: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The text sits at x 0, and placeRelative mirrors every x in right-to-left layouts, so
            // there the buttons land on the left.
            text.placeRelative(0, textY)
            dismiss?.placeRelative(dismissX, dismissY)
            action?.placeRelative(actionX, actionY)
        }
    }
}

/** Measurable.measure with packed constraints. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
