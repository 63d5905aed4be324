/*
 * Takes each code list from an upstream flow and, depending on kind, either queries the question
 * table for those codes or forwards findAnswersByQuestions. Results go to the wrapped collector.
 * Each emitted list starts a new inner collection, and emit suspends until that inner flow
 * finishes.
 */
package app.flow2

import N4.f_2
import app.content.query.AppUtils
import app.content.query.DaoQueryCallable
import app.content.query.QuestionSource
import app.flow.CodeFlowCollector
import bc.P_2
import g4.w_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// kind 0 looks the questions up by their codes; any other kind forwards the data source's flow for the codes
class QuestionCodeFlow(private val collector: FlowCollector<Any?>, private val holder: SessionManager, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(input: Any?) {
        when(kind) {
            0 -> {

                // In both branches, input that is not a List fails this cast with
                // ClassCastException.
                val maybeInput: List<String?> = input as List<String?>

                val dao: QuestionSource = holder.dataSource
                val b = StringBuilder()
                b.append("SELECT * FROM `question` WHERE code IN (")
                val _argSize: Int = maybeInput.size
                // The placeholder count and the statement's argument count both come from the list
                // size, so every code has a slot.
                AppUtils.appendPlaceholders(b, _argSize)
                val _stmt: w_2 = w_2.f(_argSize, b.append(")").toString())
                // Binding starts at position 1 and advances once per code, so the code at list
                // index i fills slot i+1. An empty list binds nothing.
                var _argIndex: Int = 1
                for (_item: String? in maybeInput) {
                    _stmt.g(_argIndex, _item)
                    _argIndex++
                }
                // The query runs on dao.database, with the question_name, question_text and
                // question table names listed beside it.
                val returnValue =
                    f_2.j(dao.database, true, arrayOf("question_name", "question_text", "question"),
                            DaoQueryCallable(dao, _stmt, 0))
                P_2.o(collector)
                // The downstream collector receives the requested code list along with the query
                // results.
                returnValue.collect(CodeFlowCollector(collector, 2, maybeInput))
            }

            else -> {
                val maybeInput: List<String?> = input as List<String?>

                val returnValue = holder.dataSource.findAnswersByQuestions(maybeInput as List<String>)
                collector.emitAll(returnValue)
            }
        }
    }
}
