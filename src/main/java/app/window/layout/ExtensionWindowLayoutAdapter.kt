/*
 * Fans window-layout updates out to listeners through one MulticastConsumer per Context, with all
 * three maps guarded by a single lock. Registering reuses the context's consumer or creates one;
 * an Activity's consumer is hooked to the extension callback and its disposer kept, while any
 * other context gets an empty layout info at once. Unregistering drops the listener and, when the
 * consumer's d is empty, removes the consumer and runs its disposer.
 */
package app.window.layout

import android.app.Activity
import android.content.Context
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ExtensionWindowLayoutAdapter(
    val windowLayoutComponent: WindowLayoutComponent,
    val extensionCallback: v4.a_2
) : z4.a_2 {
    /**
     * Held across every read and write of the three maps below.
     */
    val lock = ReentrantLock()
    val consumersByContext = mutableMapOf<Context, MulticastConsumer>()
    /**
     * Lets b find a listener's consumer from the listener alone.
     */
    val contextsByListener = mutableMapOf<D2.z_2<WindowLayoutInfo>, Context>()
    val disposers = mutableMapOf<MulticastConsumer, w4.c_2>()

    override fun a(context: Context, executor: c4.b_2, listener: D2.z_2<WindowLayoutInfo>) {
        lock.withLock {
            val consumer = consumersByContext[context]
            if (consumer != null) {
                consumer.a(listener)
                contextsByListener[listener] = context
            } else {
                val newConsumer = MulticastConsumer(context).apply {
                    consumersByContext[context] = this
                    contextsByListener[listener] = context
                    a(listener)
                }
                if (context is Activity) {
                    val disposer = extensionCallback.a(
                        windowLayoutComponent,
                        WindowLayoutInfo::class,
                        context,
                        WindowLayoutInfoConsumerRef(newConsumer)
                    )
                    disposers[newConsumer] = disposer
                } else {
                    // Non-Activity contexts get no extension hook, so they receive one empty
                    // layout at registration.
                    newConsumer.accept(WindowLayoutInfo(emptyList()))
                }
            }
        }
    }

    override fun b(listener: D2.z_2<WindowLayoutInfo>) {
        lock.withLock {
            // Unknown listeners, or ones already removed, return with no change.
            val context = contextsByListener[listener] ?: return
            val consumer = consumersByContext[context] ?: return
            consumer.c(listener)
            contextsByListener.remove(listener)
            if (consumer.d.isEmpty()) {
                consumersByContext.remove(context)
                // Unregisters the extension listener through its reflected method
                disposers.remove(consumer)?.let { it.a.invoke(it.b, it.c) }
            }
        }
    }
}
