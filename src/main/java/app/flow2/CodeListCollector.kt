/*
 * Passes each list of codes from source into a QuestionCodeFlow of kind 1, which forwards
 * findAnswersByQuestions results to cc.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeListCollector(private val source: Flow<Any?>, private val holder: SessionManager) {
    suspend operator fun invoke(cc: FlowCollector<Any?>) {
        source.collect(QuestionCodeFlow(cc, holder, 1))
    }
}
