package app.model

/**
 * A data object that represents a fused question, i.e., a question
 * that includes some fields of the category only the stateful questions
 * use.
 */
data class FusedQuestion(
    val question: QuestionHl?,
    val category: CategoryHl?,
    val questionState: AnswerState?,
) {
    // Equality and hash only look at the question state.
    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits; otherwise only questionState decides equality, question
        // and category are ignored.
        if (this === other) return true
        // Exact class match keeps equality symmetric; subclasses and null are never equal.
        if (javaClass != other?.javaClass) return false
        other as FusedQuestion
        return questionState == other.questionState
    }

    /**
     * Must stay consistent with equals, so hashing uses only questionState; null state hashes to
     * zero.
     */
    override fun hashCode(): Int = questionState?.hashCode() ?: 0
}
