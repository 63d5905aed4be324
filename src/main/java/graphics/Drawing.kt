package graphics

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color

// Compose graphics under the names some drawing code uses.

object GraphicsUtils {
    /** A transform origin at the given fractions of the width and height. */
    @JvmStatic
    fun transformOrigin(pivotX: Float, pivotY: Float): TransformOrigin = TransformOrigin(pivotX, pivotY)

    /** Fills [outline] with the packed colour. */
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: Outline, color: Long) =
        scope.drawOutline(outline, androidx.compose.ui.graphics.Color(color.toULong()))
}
