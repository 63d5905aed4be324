/*
 * Compares a reported bookmark flag with the starting flag and calls onBookmarkChanged for
 * questionCode only when they differ.
 */
package app.player.ui

import app.player.state.QuestionCallbacks

class AnswerChangedCallback(
    val init_: Boolean,
    val callbacks: QuestionCallbacks,
    val questionCode: String
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        if (init_ != boolean) {
            callbacks.onBookmarkChanged(questionCode, boolean)
        }
    }
}
