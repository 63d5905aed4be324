/*
 * Gathers a test's percent, points, answer counts, score and level in one value.
 */
package app.model

data class TestStatistic(
    val percent: Float,
    val points: Int,
    val wrong: Int,
    val correct: Int,
    val score: Int,
    val level: LevelKind
)
