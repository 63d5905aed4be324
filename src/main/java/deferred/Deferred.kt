/*
 * Puts a coroutine CompletableDeferred behind a plain interface, so callers can complete it and
 * check it without using coroutine types.
 */
package deferred

/** A value that completes once. */
interface Completable {
    fun complete(value: Any?): Boolean

    fun isCompleted(): Boolean
}

/** A value completed later, through kotlinx's CompletableDeferred. */
class DeferredValue(private val deferred: kotlinx.coroutines.CompletableDeferred<Any?> = kotlinx.coroutines.CompletableDeferred()) : Completable {
    /**
     * Only the first completion wins; later calls return false and leave the value as it was.
     */
    override fun complete(value: Any?): Boolean = deferred.complete(value)

    override fun isCompleted(): Boolean = deferred.isCompleted
}
