package graphics

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color

// Compose graphics under the names some drawing code uses.
typealias ColorValue = androidx.compose.ui.graphics.Color
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
typealias OutlineShape = androidx.compose.ui.graphics.Shape
typealias ShapeSpec = androidx.compose.ui.graphics.Shape
typealias PaintBrush = androidx.compose.ui.graphics.Brush
typealias PlatformPath = androidx.compose.ui.graphics.Path
typealias ShapeOutline = androidx.compose.ui.graphics.Outline
typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic

object GraphicsUtils {
    /** A transform origin at the given fractions of the width and height. */
    @JvmStatic
    fun transformOrigin(pivotX: Float, pivotY: Float): TransformOrigin = TransformOrigin(pivotX, pivotY)

    /** Fills [outline] with the packed colour. */
    @JvmStatic
    fun drawOutline(scope: DrawScope, outline: Outline, color: Long) =
        scope.drawOutline(outline, androidx.compose.ui.graphics.Color(color.toULong()))
}
