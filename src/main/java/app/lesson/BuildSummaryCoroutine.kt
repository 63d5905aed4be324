package app.lesson

import app.model.FusedTest
import app.ui2.SummaryCalculator

/**
 * Builds the data needed to render the lesson summary screen.
 *
 * Returns a [LoadedState] when the current test has an id; otherwise
 * [Failure] if [source] is present, else [EmptyResult].
 *
 * @property data [FusedTest] containing session + config data
 * @property flag flag passed through to the loaded state
 * @property source secondary summary input
 * @property action value passed through to the loaded state
 * @property limit value used when estimating the summary figure
 */
internal class BuildSummaryCoroutine(
    private val data: FusedTest?,
    private val flag: Boolean,
    private val source: SummaryInput?,
    private val action: zb.k_2<*, *>?,
    private val limit: Int,
) {
    /**
     * A test without an id falls through to the source check, the same as a missing test.
     */
    suspend operator fun invoke(): Any = data?.run {
        localTest.run {
            id?.let { testId ->
                LoadedState(testId, created, SummaryCalculator.estimate(setConfig.duration, questions.size, limit), flag, testQuestions.map { it.questionCode }, position, mode, isFinished(), setConfig.options, action)
            }
        }
    } ?: source?.run {
        // The source is the reason no test can be shown.
        Failure(this)
    } ?: EmptyResult
}
