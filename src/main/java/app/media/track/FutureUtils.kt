/*
 * Bridges a Guava ListenableFuture into a CallbackToFutureAdapter completer. A listener on the
 * source future copies its value, failure or cancellation to the completer on the given executor.
 * When cancelSource is set, cancelling the completer also cancels the source.
 */
package app.media.track

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FutureUtils {
    /**
     * Completes [completer] with the outcome of [future] once it is done; with [cancelSource], a
     * cancelled completer cancels [future] too.
     */
    @JvmStatic
    fun propagate(
        cancelSource: Boolean,
        future: ListenableFuture<Any?>,
        completer: CallbackToFutureAdapter.Completer<Any?>,
        executor: Executor,
    ) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                // ExecutionException only wraps the real failure, so its cause is passed on; the
                // wrapper itself is used only when it has no cause.
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, executor)
        // Without cancelSource, the source future keeps running after the completer is cancelled.
        if (cancelSource) {
            completer.addCancellationListener({ future.cancel(true) }, executor)
        }
    }
}
