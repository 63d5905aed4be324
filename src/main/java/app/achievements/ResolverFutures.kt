/*
 * Wraps a resolver as a ListenableFuture: getFuture hands the resolver a completer, and the future
 * finishes when that completer sets a value, an exception or cancellation.
 */
package app.achievements

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Futures completed through the completer a resolver is handed. */
object ResolverFutures {
    @JvmStatic
    fun from(resolver: CallbackToFutureAdapter.Resolver<Any?>): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture(resolver)
}
