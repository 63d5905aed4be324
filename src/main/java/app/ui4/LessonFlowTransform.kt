/*
 * Maps each upstream UserData value to its selected language and emits that language into the
 * collector.
 */
package app.ui4

import app.model.UserData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Kind 2: emits the language the user data selects. */
class LessonFlowTransform(private val kind: Int, private val completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A null or non-UserData value makes the cast throw.
        collector.emit((value as UserData).selectedLanguage)
    }
}
