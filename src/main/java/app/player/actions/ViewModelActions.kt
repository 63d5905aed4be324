/*
 * Forwards a picked answer, with its question code, to the view model.
 */
package app.player.actions

import app.model.AnswerPair
import app.player.state.QuestionViewModel

/** A question page's calls into its callbacks; [kind] 10 hands an answer picked for [questionCode] on. */
class ViewModelActions(private val viewModel: QuestionViewModel, private val kind: Int, private val questionCode: String) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // value must be an AnswerPair, or the cast throws ClassCastException; kind is not
        // consulted.
        viewModel.onAnswer(questionCode, value as AnswerPair)
    }
}
