/*
 * Per-category answer counts, including multiple-answer and unanswered tallies, plus an optional
 * date.
 */
package app.test.model

data class CategoryStatistic(
    val total: Int,
    val correct : Int,
    val incorrect : Int,
    val multipleIncorrect : Int,
    val multipleCorrect: Int,
    val unanswered: Int,
    val date: String?
)
