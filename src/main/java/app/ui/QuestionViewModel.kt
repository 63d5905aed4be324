package app.ui

/** The question pages' callbacks under the name the answer callback uses. */
typealias QuestionViewModel = app.player.state.QuestionViewModel
