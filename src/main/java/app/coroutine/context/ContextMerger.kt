/*
 * Folding step behind CombinedContext.plus: it adds one element to the accumulated context, first
 * removing any element with the same key, and moves a ContinuationInterceptor to the newest
 * position so lookups reach it first.
 */
package app.coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

object ContextMerger : Function2<CoroutineContext, Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        var result : CoroutineContext = element
        val left : CoroutineContext = acc.minusKey(element.key)
        if (left === EmptyContext) {
            result = element
        } else {
            // A present interceptor is moved to the outermost position
            val interceptor : ContinuationInterceptor? = left[ContinuationInterceptor]
            if (interceptor == null) {
                result = CombinedContext(element, left)
            } else {
                val withoutInterceptor : CoroutineContext = left.minusKey(ContinuationInterceptor)
                result = if (withoutInterceptor === EmptyContext) {
                    CombinedContext(interceptor, element)
                } else {
                    // For acc holding A and interceptor I, adding B yields (I, (B, A)); for acc of
                    // only I, it yields (I, B).
                    CombinedContext(interceptor, CombinedContext(element, withoutInterceptor))
                }
            }
        }

        return result
    }
}
