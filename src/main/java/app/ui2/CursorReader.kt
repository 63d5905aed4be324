/*
 * Abstract input control that filters text and can be enabled or checked, with a shared helper
 * that turns a question's correctness and count into an AnswerState.
 */
package app.ui2

import android.text.InputFilter
import app.model.AnswerState
import app.model.TestQuestion

abstract class CursorReader {
    companion object {
        // Evaluates the state of a question based on user's answers
        fun evaluateState(question: TestQuestion, questionCount: Int): AnswerState {
            // Branches run in order: isCorrect null gives IDLE; true with questionCount 3 gives
            // MULTIPLE_CORRECT, and true with 1 gives CORRECT.
            return when {
                question.isCorrect == null -> AnswerState.IDLE
                question.isCorrect == true && questionCount > 1 -> AnswerState.MULTIPLE_CORRECT
                question.isCorrect == true -> AnswerState.CORRECT
                question.isCorrect == false && questionCount < -1 -> AnswerState.MULTIPLE_INCORRECT
                question.isCorrect == false -> AnswerState.INCORRECT
                else -> AnswerState.CHECKING
            }
        }
    }

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setChecked(checked: Boolean)
}
