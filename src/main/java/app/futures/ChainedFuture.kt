package app.futures

/** A future that further asynchronous steps are chained on (camera-core's `FutureChain`). */
typealias ChainedFuture = androidx.camera.core.impl.utils.futures.FutureChain<Any?>
