/*
 * A Compose Shape that clips to a vertical band of the box.
 */
package app.shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The part of a box from [start] to [end] of its width (fractions from 0 to 1), its full height. */
class FractionShape(private val start: Float, private val end: Float) : Shape {
    /**
     * Both fractions scale the width: start 0.25 and end 0.75 on a box 200 wide give x from 50 to
     * 150. Layout direction is not used, so the band does not flip in right-to-left layouts.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(size.width * start, 0f, size.width * end, size.height))
}
