package app.achievements

import android.graphics.Canvas
import kotlin.math.roundToInt

/**
 * Saves a layer covering the whole canvas with the given alpha (0..1)
 */
fun Canvas.saveAlphaLayer(
    alpha: Float
) {
    // Alpha 0.5 becomes 128 after rounding; the caller must restore the canvas to pop this layer.
    saveLayerAlpha(
        0f,
        0f,
        width.toFloat(),
        height.toFloat(),
        (alpha * 255f).roundToInt()
    )
}
