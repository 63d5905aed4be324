/*
 * Builds one future from a list by delegating every ListenableFuture call to a Futures.allAsList
 * or successfulAsList result, so listening on or cancelling it acts on that combined future.
 */
package app.futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * The list of the results of [futures], in their order, once all are done. With [allMustSucceed]
 * one failure fails the whole; without it a failed or cancelled future gives null at its place.
 * [executor] is not needed: each input's listener runs where it completes.
 */
class CombinedFuture(futures: List<Any?>, allMustSucceed: Boolean, executor: Executor) :
    ListenableFuture<Any?> by combine(futures, allMustSucceed) {

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun combine(futures: List<Any?>, allMustSucceed: Boolean): ListenableFuture<Any?> {
            // A non-future element throws ClassCastException while the CombinedFuture is being
            // constructed.
            val inputs = futures.map { it as ListenableFuture<Any?> }
            val combined = if (allMustSucceed) Futures.allAsList(inputs) else Futures.successfulAsList(inputs)
            return combined as ListenableFuture<Any?>
        }
    }
}
