/*
 * Exposes coroutine builders as static Java-callable methods with short names. e and u take
 * nullable context and start values and replace a null with the library default before delegating.
 * The trailing mask parameter is only carried through. The uCompiled overload accepts a suspend
 * lambda already lowered to Function2, casts it back and reuses u.
 */
package Yb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kotlinx.coroutines builders: b is CoroutineScope(context), d is SupervisorJob(), e is async, u is
 * launch, C is withContext and j is delay. The trailing Int of e and u is the mask of defaulted
 * arguments, whose null values stand for the defaults.
 */
object A_2 {
    /**
     * CoroutineScope adds a Job when the context has none, so the scope can always be cancelled.
     */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /**
     * Under a SupervisorJob, one child's failure does not cancel its siblings or the parent.
     */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()

    /**
     * A null context becomes EmptyCoroutineContext, and start is always DEFAULT, so the block is
     * scheduled at once.
     */
    @JvmStatic
    fun <T> e(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    /**
     * A null start falls back to DEFAULT and a null context to EmptyCoroutineContext.
     */
    @JvmStatic
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /**
     * Suspends until block finishes in the given context, then returns its result.
     */
    @JvmStatic
    suspend fun <T> C(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /**
     * A zero or negative time returns at once.
     */
    @JvmStatic
    suspend fun j(timeMillis: Long) = delay(timeMillis)

    /** launch of a suspend lambda in its compiled form, a Function2 of the scope and a continuation. */
    @JvmStatic
    @JvmName("uCompiled")
    @Suppress("UNCHECKED_CAST")
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, mask: Int): Job =
        u(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)
}
