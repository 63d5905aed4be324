package app.practice

import app.model.AnswerHl
import app.model.AnswerPair

/** Sample answers of the practice help: the answers as shown, and the answer key they are marked against. */
data class PracticeAnswers(val checked: List<AnswerHl>, val correctness: List<AnswerPair>)
