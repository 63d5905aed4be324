package app.futures

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Futures that are done from the start. */
object ImmediateFutures {
    /** Done with no value. */
    @JvmField
    val EMPTY: ListenableFuture<Void?> = Futures.immediateFuture(null)
}
