/*
 * Suspending two-argument function that returns its inputs as a Pair, first then second, without
 * ever suspending.
 */
package app.flow2

import kotlin.coroutines.Continuation

/** Kind 3: pairs the best tests with the results. */
class ResultCombiner(private val kind: Int, private val completion: Continuation<*>?, private val arity: Int) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = first to second
}
