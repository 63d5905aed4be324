package app.concurrent

/** A result to come (Guava's listenable future). */
typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<Any?>
