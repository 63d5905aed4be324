/*
 * Gives Compose's outline and brush types the app's names and builds linear gradients from packed
 * offsets. Gradient pairs each stop with the color at the same index, so the shorter list decides
 * how many pairs are used. Both offsets are unpacked with PackedOffset.
 */
package app.ui.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.geometry.Offset
import app.ui.geometry.PackedOffset
import app.ui.unit.Density
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

/** Compose's outline of a shape. */
typealias Padding = Outline

/** Compose's rectangle outline. */
typealias PaddingValue = Outline.Rectangle

/** Compose's brush. */
typealias Gradient = Brush

/** A linear gradient of [colors] at [stops] from the packed offset [start] to [end], clamped at its ends. */
fun Gradient(colors: List<Color>, stops: List<Float>, start: Long, end: Long, tileMode: Int): Gradient =
    Brush.linearGradient(
        *stops.zip(colors).toTypedArray(),
        start = Offset(PackedOffset.x(start), PackedOffset.y(start)),
        end = Offset(PackedOffset.x(end), PackedOffset.y(end)),
    )

/** A shape: the outline of a packed size in a layout direction and density. */
interface PaddingFactory {
    // Implementations build the outline for a size packed as PackedOffset reads it, using the
    // given layout direction and density.
    fun createPadding(packedSize: Long, period: LayoutDirection, context: Density): Padding
}
