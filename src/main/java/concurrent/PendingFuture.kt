package concurrent

/** Guava's ListenableFuture. */
typealias PendingFuture<V> = com.google.common.util.concurrent.ListenableFuture<V>
