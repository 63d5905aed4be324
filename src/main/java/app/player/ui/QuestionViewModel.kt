package app.player.ui

/** The question pages' callbacks under the name this package uses. */
typealias QuestionViewModel = app.player.state.QuestionViewModel
