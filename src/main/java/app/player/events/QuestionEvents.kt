/*
 * A click handler that opens a question's bundled media file through the view model.
 */
package app.player.events

import app.model.QuestionHl
import app.player.state.QuestionViewModel
import app.player.ui.mediaPath

/**
 * A question card's events; [kind] 8 is a click on the question's picture, which opens the
 * question's media file (a document) where it has one.
 */
class QuestionEvents(private val viewModel: QuestionViewModel, private val kind: Int, private val question: QuestionHl) :
    () -> Unit {
    override fun invoke() {
        val path = question.question.mediaPath ?: return
        viewModel.onOpenLink("file:///android_asset/$path")
    }
}
