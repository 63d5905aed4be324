package jobs

/** A deferred value. */
typealias DeferredJob = kotlinx.coroutines.Deferred<*>

/** A task waiting in a registry until it is run or removed. */
typealias PendingTask = kotlinx.coroutines.CancellableContinuation<*>
