/*
 * Suspends inside a pointerInput block and feeds each pan, zoom and rotation change to a
 * TransformGestureHandler built on the three states, listening until that coroutine is cancelled.
 */
package app.player.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectImageTransformGestures(
    scale: MutableFloatState,
    rotation: MutableFloatState,
    offset: MutableState<Offset>,
) {
    detectTransformGestures(onGesture = TransformGestureHandler(scale, rotation, offset))
}
