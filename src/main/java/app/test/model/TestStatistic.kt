package app.test.model

import androidx.room.ColumnInfo

/**
 * Statistics for a test session.
 *
 * Aggregates the metrics that measure user performance, including correctness counts,
 * points accumulated, and an overall performance level.
 *
 * @property percent The percentage score as a floating-point value.
 * @property points Total points earned across all questions in the session.
 * @property correct Number of questions answered correctly.
 * @property wrong Number of questions answered incorrectly.
 * @property score The calculated score value.
 * @property level The achieved performance level.
 */
data class TestStatistic(
    @ColumnInfo(name = "statistic_percent") val percent: Float,
    @ColumnInfo(name = "statistic_points") val points: Int,
    @ColumnInfo(name = "statistic_correct") val correct: Int,
    @ColumnInfo(name = "statistic_wrong") val wrong: Int,
    @ColumnInfo(name = "statistic_score") val score: Int,
    @ColumnInfo(name = "statistic_level") val level: AnswerResult,
)
