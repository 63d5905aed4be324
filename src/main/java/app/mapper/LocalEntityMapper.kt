package app.mapper

import app.data.model.Question
import app.test.model.LocalQuestion

/** Makes the local database's row for a content question that is not stored yet. */
object LocalEntityMapper {
    /**
     * The question's code, category, config and difficulty; active (status 0), not a favourite,
     * with no answer sequence yet.
     */
    fun toLocal(question: Question): LocalQuestion = LocalQuestion(
        code = question.code,
        category = question.category,
        config = question.config,
        status = 0,
        favourite = false,
        sequence = 0,
        sequenceModified = 0L,
        difficulty = question.difficulty,
    )
}
