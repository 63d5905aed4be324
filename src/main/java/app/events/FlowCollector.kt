/*
 * Runs detectPointerGestures with a type-0 NavigationCallback, so each gesture calls onCollected
 * with null and then transform with its float and offset.
 */
package app.events

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.touch.detectPointerGestures

fun FlowCollector(
  onCollected: ((Any?) -> Unit)?,
  transform: (Float, Offset) -> Unit,
): suspend PointerInputScope.() -> Unit = {
  detectPointerGestures(
    NavigationCallback(
      onCollected,
      transform,
      0,
    ),
  )
}
