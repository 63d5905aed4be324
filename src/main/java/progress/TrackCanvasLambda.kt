/*
 * Draw callback for the indicator. It paints a full-width track first, then stacks each progress
 * value as a segment that starts where the previous one ended.
 */
package progress

import geometry.Sizes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class TrackCanvasLambda(val startTime: Long, val progressValues: ArrayList<Float>, val colors: Array<Color>) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
            val size = Sizes.height(drawScope.size())
            LinearProgressIndicators.drawRoundedSegment(drawScope, 0f, 1.0f, startTime, size)
            var start = 0f
            // Values [0.2, 0.3] draw 0..0.2, then 0.2..0.5. colors must hold at least one entry
            // per value.
            for ((i, item) in progressValues.withIndex()) {
                val end = start + item
                LinearProgressIndicators.drawRoundedSegment(drawScope, start, end, colors[i].value, size)
                start = end
            }
        }
}
