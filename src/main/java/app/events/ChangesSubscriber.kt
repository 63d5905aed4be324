/*
 * Wraps changesCollector in awaitPointerEventScope so it can serve as a pointerInput block.
 */
package app.events

import androidx.compose.ui.input.pointer.PointerInputScope
import app.values.OffsetValue

fun changesSubscriber(
  callback: (OffsetValue?) -> Unit,
): suspend PointerInputScope.() -> Unit = {
  awaitPointerEventScope(changesCollector(callback))
}
