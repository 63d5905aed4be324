/*
 * Returns an endless pointer loop that reports where a press lands, packed into an OffsetValue,
 * and reports null on release; other event types are ignored.
 */
package app.events

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import app.achievements.PackedOffset
import app.values.OffsetValue

fun changesCollector(
  onValue: (OffsetValue?) -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
  while (true) {
    val event = awaitPointerEvent()
    val type = event.type
    when {
      type == PointerEventType.Press -> {
        // Only the first change is read, so extra fingers are ignored.
        val change = event.changes.first()
        val position = change.position
        val packedOffset =
          PackedOffset.pack(
            x = position.x,
            y = position.y,
          )
        val value = OffsetValue(packedOffset)
        onValue(value)
      }
      type == PointerEventType.Release -> onValue(null)
    }
  }
}
