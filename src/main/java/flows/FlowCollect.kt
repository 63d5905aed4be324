/*
 * One cached suspend lambda does the real work. The public method casts it to its runtime shape,
 * so the caller's own continuation drives the call.
 */
package flows

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull as libraryFirstOrNull

/**
 * kotlinx.coroutines.flow.firstOrNull, for callers that pass the continuation themselves: the
 * first value, null for an empty flow, or COROUTINE_SUSPENDED while waiting.
 */
object FlowCollect {
    private val firstOrNull: suspend (Flow<Any?>) -> Any? = { flow -> flow.libraryFirstOrNull() }

    /**
     * If the flow suspends, the caller's continuation is later resumed with the value; a result
     * that does not suspend is returned at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun firstOrNull(flow: Flow<*>, continuation: Continuation<*>): Any? =
        (firstOrNull as (Flow<Any?>, Continuation<Any?>) -> Any?)(flow as Flow<Any?>, continuation as Continuation<Any?>)
}
