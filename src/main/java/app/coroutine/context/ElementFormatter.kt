/*
 * Folding step for toString that joins element strings with ", ", writing the first one without a
 * separator.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext

object ElementFormatter : Function2<String, CoroutineContext.Element, String> {
    override fun invoke(acc: String, element: CoroutineContext.Element): String
        = if (acc.isEmpty()) element.toString() else "$acc, $element"
}
