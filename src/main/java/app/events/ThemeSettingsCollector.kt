/*
 * Builds a pointerInput block running detectDragEvents with four handlers that all report to
 * callback; the two DialogDismissAction handlers pass null.
 */
package app.events

import androidx.compose.ui.input.pointer.PointerInputScope
import app.drag.DragStartHandler
import app.gestures.DragHandler
import app.pointer.detectDragEvents

fun ThemeSettingsCollector(
  callback: (Any?) -> Unit,
): suspend PointerInputScope.() -> Unit = {
  detectDragEvents(
    DragStartHandler(1, callback),
    DialogDismissAction(0, callback),
    DialogDismissAction(1, callback),
    DragHandler(callback, 1),
  )
}
