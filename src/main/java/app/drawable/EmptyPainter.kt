/*
 * Painter with no intrinsic size that draws nothing, for when there is no image to show.
 */
package app.drawable

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object EmptyPainter : Painter() {

  override val intrinsicSize: Size
    get() = Size.Unspecified

  override fun DrawScope.onDraw() = Unit
}
