/*
 * Reads question points or stores answer records, depending on which repository it was built over;
 * each method needs its own repository and fails without it.
 */
package app.answers

import app.flow2.QuestionDao
import app.model.AnswerRecord
import repository.LocalRepository

/**
 * The answers side of a finished test: built over the content repository it reads the points of
 * the test's questions (what the fused test's score weighs them by); built over the local
 * repository it saves the answer records of a test.
 */
class AnswerRepository private constructor(
    private val content: QuestionDao?,
    private val local: LocalRepository?,
) {
    constructor(content: QuestionDao) : this(content, null)

    constructor(local: LocalRepository) : this(null, local)

    /** The points of each of the questions of codes, in their order (0 for a question without points). */
    suspend fun getAnswers(codes: List<String>): List<Int> {
        // Throws IllegalArgumentException when the repository was built over the local repository
        // only.
        val questions = requireNotNull(content) { "no content repository" }
            .getQuestionsByCodes(codes).associateBy { it.code }
        // Codes keep their order and duplicates; an unknown code gives 0, so codes [a, x] with a
        // worth 2 give [2, 0].
        return codes.map { questions[it]?.points ?: 0 }
    }

    /** Saves the answer records of a test, each as an answered question of its set. */
    suspend fun saveRecords(records: List<AnswerRecord>) {
        val repository = requireNotNull(local) { "no local repository" }
        for (record in records) repository.insertAction(record.question, record.correct, record.config)
    }
}
