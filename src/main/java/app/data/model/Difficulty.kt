package app.data.model

/** A question's difficulty, under the name the stored models use. */
typealias Difficulty = app.model.QuestionDifficulty
