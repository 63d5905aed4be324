/*
 * Records one question within a test: its points, its correctness (null while unknown), an
 * optional ID, its code and the chosen answers. The answers are stored as a list of Any and read
 * back as AnswerPair through an unchecked cast. Equality and hash cover all six constructor
 * fields, so changing points, isCorrect or the answers while the object sits in a hash-based set
 * or map breaks lookups.
 */
package app.model

data class TestQuestion(
    val testId: Int,
    var points: Int,
    var isCorrect: Boolean?,
    val questionId: Long?,
    val code: String,
    var _answers: List<Any?>
) {
    /**
     * Alias that only returns code.
     */
    val questionCode: String get() = code

    // The chosen answers, stored as pairs of answer code and switch.
    @Suppress("UNCHECKED_CAST")
    var answers: List<AnswerPair>
        get() = _answers as List<AnswerPair>
        set(value) { _answers = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TestQuestion
        if (code != other.code) return false
        if (testId != other.testId) return false
        if (points != other.points) return false
        if (isCorrect != other.isCorrect) return false
        if (questionId != other.questionId) return false
        // The answer lists compare element by element.
        if (_answers != other._answers) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals checks, multiplying by 31 at each step; null fields
        // add 0.
        var result = code.hashCode()
        result = 31 * result + testId
        result = 31 * result + points
        result = 31 * result + (isCorrect?.hashCode() ?: 0)
        result = 31 * result + (questionId?.hashCode() ?: 0)
        result = 31 * result + _answers.hashCode()
        return result
    }

    override fun toString(): String =
        "TestQuestion(code=${code}, testId=${testId}, points=${points}, correct=${isCorrect}, id=${questionId}, _answers=${_answers})"
}
