package progress

import androidx.compose.ui.graphics.drawscope.DrawScope

/** [LinearProgressIndicators.drawRoundedSegment] in a color held as Color's unsigned value. */
internal fun LinearProgressIndicators.drawRoundedSegment(drawScope: DrawScope, start: Float, end: Float, color: ULong, strokeWidth: Float) =
    drawRoundedSegment(drawScope, start, end, color.toLong(), strokeWidth)
