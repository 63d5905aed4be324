package app.lesson

import app.model.CategoryStatistic
import app.model.ContentMode
import app.model.FusedTest

/**
 * Calculates progress statistics for the lesson screen.
 *
 * If no test is loaded, falls back to [TestViewModel.defaultStats].
 * In TEST mode, computes completion ratio as (position + 1) / total test questions.
 * In other modes, computes correct/incorrect ratios from the answered questions.
 *
 * @property input the current test state
 * @property repository source of the default stats
 */
internal class ProgressStatsCoroutine(
    private val input: FusedTest?,
    private val repository: TestViewModel,
) {
    /**
     * A null input skips both modes and returns defaultStats. Questions whose isCorrect is null
     * count toward the total but neither as correct nor as incorrect.
     */
    suspend operator fun invoke(): Array<Float> = input?.run {
        when (localTest.mode) {
            // Uses position + 1 because position is zero-based; position 4 of 10 questions gives
            // 0.5. The divisor is at least 1, so an empty testQuestions list cannot divide by
            // zero. The four trailing zeros keep the same five-slot shape as the ratio array.
            ContentMode.TEST -> arrayOf(((localTest.position + 1).toFloat() / testQuestions.count().coerceAtLeast(1)), 0f, 0f, 0f, 0f)
            else -> testQuestions.run { CategoryStatistic(count(), count { it.isCorrect == true }, count { it.isCorrect == false }).getRatios() }
        }
    } ?: repository.defaultStats
}
