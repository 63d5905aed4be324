package app.questions

import app.model.AnswerState

/** A question's state is ready once its answer has been checked: neither idle nor checking. */
fun AnswerState.isReady(): Boolean = this != AnswerState.IDLE && this != AnswerState.CHECKING
