package app.card

/** The question card's callbacks under the name the quiz card uses. */
typealias QuestionCallbacks = app.player.state.QuestionCallbacks
