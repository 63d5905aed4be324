/*
 * Lets a frame callback complete a future that someone is waiting on.
 */
package app.preview

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

/** A texture view preview: who waits for its next frame. */
class TextureViewHolder {
    @JvmField
    val nextFrame = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()

    /** Completes the wait for the next frame, if there is one. */
    fun onFrame() {
        // getAndSet clears the slot, so each completer is set at most once, with null.
        nextFrame.getAndSet(null)?.set(null)
    }
}
