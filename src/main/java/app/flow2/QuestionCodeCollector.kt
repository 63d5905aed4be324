/*
 * Passes each list of codes from source into a QuestionCodeFlow of kind 0, so the questions with
 * those codes are looked up.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuestionCodeCollector(private val source: Flow<Any?>, private val holder: SessionManager) {
    suspend operator fun invoke(cc: FlowCollector<Any?>) {
        source.collect(QuestionCodeFlow(cc, holder,0))
    }
}
