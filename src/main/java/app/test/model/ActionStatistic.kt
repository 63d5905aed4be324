/*
 * Totals of actions, split into correct and incorrect, plus an optional transformed date string.
 */
package app.test.model

data class ActionStatistic(
    val total: Int,
    val correct: Int,
    val incorrect : Int,
    val dateTransformed: String?
)
