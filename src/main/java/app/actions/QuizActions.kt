package app.actions

/** The quiz screen's actions: the practice screen's callbacks, under the name the quiz screen builds them by. */
typealias QuizActions = app.player.state.QuestionViewModel
