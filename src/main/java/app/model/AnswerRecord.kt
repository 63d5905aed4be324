package app.model

/** An answered question (config, question code, correct, synced, date, id), as the practice screen saves it. */
typealias AnswerRecord = LocalAction
