/*
 * Gives Compose drawing members short extension names: the scope's packed size, drawing the
 * content, and the draw context with its canvas and layer. It also covers recording and drawing a
 * GraphicsLayer. Recording unpacks a Long into IntSize; for example, 0x0000006400000028 gives 100
 * by 40. Drawing wraps the canvas in a fresh CanvasDrawScope.
 */
package app.week

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Compose's drawing members under the names the week's drawing lambdas (kinds 11 and 12) use.

/** The draw scope's size, packed (width in the high 32 bits, height in the low ones). */
fun ContentDrawScope.f(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/** The scope that draws (and knows the layout direction): the draw scope itself. */
val DrawScope.b: DrawScope get() = this

/** Draws the content. */
fun ContentDrawScope.b() = drawContent()

/** The draw context. */
fun ContentDrawScope.T(): DrawContext = drawContext

/** The draw context's canvas. */
fun DrawContext.k(): Canvas = canvas

/** The layer the draw context draws into. */
val DrawContext.d: GraphicsLayer? get() = graphicsLayer

/** Records [block] into the layer, [size] packed as IntSize packs it, in [scope]'s layout direction. */
fun GraphicsLayer.f(density: Density, scope: DrawScope, size: Long, block: (Any?) -> Any?) =
    record(density, scope.layoutDirection, IntSize((size shr 32).toInt(), size.toInt())) { block(this) }

/** Draws the layer on [canvas]. */
fun GraphicsLayer.c(canvas: Canvas, parent: GraphicsLayer?) {
    // The layer is captured outside the lambda, because inside it this refers to the draw scope,
    // not the layer.
    val layer = this
    // The integer size becomes a float Size, so 100 by 40 draws as 100f by 40f. Density 1 and
    // left-to-right are fixed here rather than taken from a caller.
    CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(size.width.toFloat(), size.height.toFloat())) {
        // drawLayer passes the context's layer to the drawn layer as its parent, so the parent
        // must be set before it.
        drawContext.graphicsLayer = parent
        drawLayer(layer)
    }
}
