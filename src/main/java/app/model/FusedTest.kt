/*
 * Combines a local test with its set config, its questions and the recorded answers, and derives
 * grading and run-state changes from them. getTestQuestion grades one question against the
 * recorded answers for its code. calculateScore calls getTestQuestion for every question in TEST
 * mode, then derives the pass threshold, points, percent and level into a finished copy of the
 * test. start and pause likewise return changed copies of the test, or null when the state change
 * is not allowed. Equality and hashing depend only on the test, its question list and its
 * position.
 */
package app.model

import app.ui2.distinctAnswers
import app.ui2.grade
import app.ui2.mergeCodeSets
import app.ui2.mergeCodes
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

data class FusedTest
constructor(
    val test: LocalTest,
    val config: SetConfig,
    val questions: ArrayList<*>,
    val testQuestions: ArrayList<TestQuestion>,
    val answers: ArrayList<AnswerHl>,
    val category: CategoryHl?,
) {

    // Whole-number percent, worked out once at construction, e.g. a stored 0.756 gives 76.
    val percent = (test.statistic.percent * 100.0).roundToInt()

    companion object {

        // Replaces answers sharing a code with the given pairs, then keeps only the switched-on ones
        fun filterAnswers(testQuestion: TestQuestion, vararg answerPairs: AnswerPair) {
            // For example, with answers A and B and a switched-off pair for B, only A remains.
            testQuestion.answers = testQuestion.answers.filter { a -> answerPairs.none { it.code == a.code } }
                .toMutableList().apply { addAll(answerPairs) }.filter { it.isSwitchOn }
                .toTypedArray()
                .asList()
        }

    }

    fun answerQuestion(questionCode: String, vararg answerPairs: AnswerPair): TestQuestion? {
        // Returns null when no question has the code; otherwise the found question's answers are
        // replaced in place.
        val q = testQuestions.firstOrNull { it.questionCode == questionCode }.also {
            it?.let { filterAnswers(it, *answerPairs) }
        }
        return q
    }

    fun getTestQuestion(code: String): TestQuestion {
        // first throws when no question has the code; merge.first becomes isCorrect and
        // merge.second, truncated to Int, becomes points.
        return testQuestions.first { it.questionCode == code }.let { q ->
            q to this.answers.filter {
                it.answer.question ==
                        code
            }
        }
            .let { (q, answers) -> q.copy() to answers.distinctAnswers() }
            .let { (q, answers) ->
                mergeCodeSets(q.answers.toSet(), answers.toSet()).let { merge ->
                    q.also { it.points = merge.second.toInt() }.also { it.isCorrect = merge.first }
                }
            }
    }

    // Returns null for a test already finished; otherwise the finished copy with new statistics
    // and the questions used for scoring.
    suspend fun calculateScore(answerStats: List<Int>): Pair<LocalTest, List<TestQuestion>>? {
        val mTotalQuestionCount = config.test.points
        val test = this.test.copy()
        if (test.state == RunState.FINISHED)
            return null
        test.state = RunState.FINISHED
        test.finished = System.currentTimeMillis()

        var questionGain = 0
        var questions = testQuestions

        if (test.mode == ContentMode.TEST) {
            coroutineScope {
                // Each question is graded in its own async call, and awaitAll keeps the results in
                // the original order.
                questions = ArrayList(testQuestions.map { async { getTestQuestion(it.questionCode) } }.awaitAll())
            }
        }


        val answerSum = answerStats.filterNotNull().sum()

        // True when the answer stats add up to more than the number of questions, which switches
        // both the threshold and the maximum to answerSum.
        val insufficientAnswers = answerSum > questions.size

        // Pass threshold as a fraction, e.g. 10 points with 2 error points gives 0.8, or with
        // answerSum 12 gives 10 / 12, about 0.83.
        val grade: Float =
            (if (insufficientAnswers) ((answerSum - config.test.errorPoints).toFloat() / answerSum) else
                ((1 - (config.test.errorPoints.toFloat() / mTotalQuestionCount.coerceAtLeast(1)))))

        // Share of the total per question, never below 1, e.g. 10 points over 4 questions gives
        // 2.5.
        val perQuestionPoints: Float = (mTotalQuestionCount.toFloat() / questions.size).coerceAtLeast(1F)

        questionGain += questions.determinePoints(
            insufficientAnswers,
            perQuestionPoints,
            answerStats)


        // Maximum reachable points, e.g. 4 questions at 2.5 gives 10, or answerSum in the other
        // case.
        val filtered = (questions.size * perQuestionPoints).let {
            if (insufficientAnswers) answerSum else it.coerceAtLeast(1F).roundToInt() }
        val errors = filtered - questionGain
        val percent: Float = (questionGain.toFloat() / filtered)

        val level =
            when {
                // With grade 0.8 the bands are PERFECT from 0.9, GOOD from 0.8, BAD from 0.64,
                // else FAILED.
                percent >= grade + ((1 - grade) / 2.0F) -> LevelKind.PERFECT
                percent >= grade -> LevelKind.GOOD
                percent >= grade * 0.8f -> LevelKind.BAD
                else -> LevelKind.FAILED

            }

        // Duration is whole seconds from creation to the finish time set above.
        test.statistic = TestStatistic(
            percent = percent,
            points = filtered,
            wrong = errors,
            correct = questionGain,
            score = grade(percent,
                duration = (((if((test.finished == -1L)) System.currentTimeMillis() else test.finished) - test.created)/1000).toInt(),
                maxTime = config.test.time),
            level
        )
        return Pair(test, questions)
    }

    // Sums the points earned per question: answer stats when there are more answers than questions,
    // otherwise points per question scaled by the matched answer codes
    private fun List<TestQuestion>.determinePoints(
        insufficientAnswers: Boolean,
        perQuestionPoints: Float,
        answerStats: List<Int>,
    ) = mapNotNull { question ->
        this@FusedTest.answers.filter { it.answer.question == question.questionCode }.let { answerHls ->
            answerHls.distinctAnswers().toSet().let { qas ->
                if(insufficientAnswers) {
                    // The stat at the question's index in this list is its score, and 0 if that
                    // index has no stat.
                    if(question.isCorrect == true) answerStats.getOrNull(indexOf(question)) ?: 0
                    else 0
                } else if (question.isCorrect == true) {
                    // A correct question earns its full share, e.g. 2.5 rounds to 3.
                    perQuestionPoints.roundToInt()
                } else if (perQuestionPoints >= qas.size) {
                    (perQuestionPoints / qas.size.toFloat().coerceAtLeast(1F)).let { divisor ->
                        mergeCodes(question.answers,
                            qas).second.toInt().let { intersection -> intersection * divisor }
                            .roundToInt()
                    }
                } else 0

            }
        }
    }.sum()

    // Null when the test is finished or already started; the first start time is kept on resume.
    fun start() =
        test.copy().takeIf { it.state != RunState.FINISHED && it.state != RunState.STARTED }
            ?.also { it.state = RunState.STARTED }?.apply {
                if(started == -1L) started = System.currentTimeMillis()
            }

    // Null when the test is finished or already paused.
    fun pause() =
        test.copy().takeIf { it.state != RunState.FINISHED && it.state != RunState.PAUSED }
            ?.also { it.state = RunState.PAUSED }

    // Uses the same three values that equals compares, so equal objects hash alike.
    override fun hashCode(): Int {
        var result = test.hashCode()
        result = 31 * result + testQuestions.hashCode()
        result = 31 * result + test.position
        return result
    }

    // Config, answers and category are ignored in the comparison.
    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if(javaClass != other?.javaClass) return false

        other as FusedTest

        if(test != other.test) return false
        if(testQuestions != other.testQuestions) return false
        if(test.position != other.test.position) return false

        return true
    }

    // Null when the position is outside the question list.
    fun getCurrentQuestion(): TestQuestion? = testQuestions.getOrNull(test.position)

}
