/*
 * Forwards each WindowLayoutInfo it is invoked with to the wrapped MulticastConsumer's accept.
 */
package app.window.layout

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer

class WindowLayoutInfoConsumerRef(val consumer: MulticastConsumer) : (WindowLayoutInfo) -> Unit {
    override fun invoke(p1: WindowLayoutInfo) {
        consumer.accept(p1)
    }
}
