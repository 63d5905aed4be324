/*
 * Bridges Java callers to launch and coroutineScope through casts between suspend function types
 * and their compiled forms, which take the continuation as an extra last argument.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines builders: launch (the trailing Int is the mask of defaulted arguments, whose
 * null values stand for the defaults), and coroutineScope for callers that pass the continuation
 * themselves.
 */
object CoroutineHelpers {
    /**
     * Written as a suspend lambda so that, cast to a plain two-argument function, it can be called
     * with an explicit continuation.
     */
    private val scopeOf: suspend (suspend CoroutineScope.() -> Any?) -> Any? = { block -> kotlinx.coroutines.coroutineScope(block) }

    /**
     * A null context becomes EmptyCoroutineContext and a null start becomes
     * CoroutineStart.DEFAULT.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /**
     * Returns the block's result, or COROUTINE_SUSPENDED if it suspends, after which continuation
     * receives the result.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun scope(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? =
        (scopeOf as (suspend CoroutineScope.() -> Any?, Continuation<Any?>) -> Any?)(block, continuation as Continuation<Any?>)

    /** launch of a suspend lambda in its compiled form, a Function2 of the scope and a continuation. */
    @JvmStatic
    @JvmName("launchCompiled")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)
}
