/*
 * Applies one transform gesture step to three shared states, written in the order scale, rotation,
 * offset.
 */
package app.player.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * One pinch, rotate and pan step for a picture (the step TransformAnimation holds in compiled
 * form): the scale is multiplied, the angle added, and while the picture is not at rest the offset
 * keeps the point under the fingers in place, turned by the step's angle.
 */
class TransformGestureHandler(
    private val scale: MutableFloatState,
    private val rotation: MutableFloatState,
    private val offset: MutableState<Offset>,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, gestureRotation: Float) {
        val oldScale = scale.floatValue
        val newScale = oldScale * zoom
        scale.floatValue = newScale
        rotation.floatValue += gestureRotation
        // Once the picture is back at scale 1 and angle 0, the offset is left as it was.
        if (scale.floatValue != 1.0f || rotation.floatValue != 0.0f) {
            // Example without turn or pan: offset 0, centroid (100, 0), old scale 1 and zoom 2
            // give (100, 0) − (50, 0) = (50, 0).
            val shifted = offset.value + centroid / oldScale
            // Converts the gesture's degrees to radians for cos and sin.
            val radians = gestureRotation * PI / 180
            val x = (cos(radians) * shifted.x - sin(radians) * shifted.y).toFloat()
            val y = (sin(radians) * shifted.x + cos(radians) * shifted.y).toFloat()
            offset.value = Offset(x, y) - (centroid / newScale + pan / oldScale)
        }
    }
}
