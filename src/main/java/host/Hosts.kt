/*
 * Exposes only the DrawContext, through which outline code reaches the canvas and the transform.
 */
package host

import androidx.compose.ui.graphics.drawscope.DrawContext

/** A draw transform as the outline cut-out reads it: the draw context it transforms. */
interface TransformScope {
    val context: DrawContext
}
