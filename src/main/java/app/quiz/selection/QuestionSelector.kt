/*
 * Picks question codes for a quiz run and wraps each one in a TestQuestion. fetchQuestionList is
 * the shared entry point. In LEARN mode it chooses a query by category key, and for the SPECIAL
 * key it calls selectQuestions, which spreads a requested count across difficulty levels. Other
 * modes go to testGenerator. selectQuestions weights each level by its unanswered questions and by
 * a bell curve centred on the overall answered share. It then rescales the counts and randomly
 * rebalances them toward the target, fetches codes per level, and finally tops up with codes not
 * yet chosen.
 */
package app.quiz.selection

import app.content.query.ContentDao
import app.data.model.SetConfig
import app.database.queries.QuestionDao
import app.model.CategoryKeys
import app.test.model.DifficultyCount
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.ui2.MessageFormatter
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random
import app.difficulty.DifficultyConfig
import logging.AppLog

object QuestionSelector {

    /**
     * Passes null as the specific question, so the mode and category rules in fetchQuestionList
     * decide which codes are used.
     */
    suspend fun loadQuestions(
        conDAO: ContentDao,
        qDAO: QuestionDao,
        localTest: LocalTest,
        setConfig: SetConfig
    ): List<TestQuestion> {
        return fetchQuestionList(conDAO, qDAO, localTest, setConfig, null)
    }

    suspend fun selectQuestions(
        qDAO: QuestionDao,
        setConfig: SetConfig,
        questionCount: Int,
        sequence: Int
    ): List<String> {
        // A nonzero sequence skips difficulty weighting entirely and hands the sequence straight
        // to the DAO.
        if (sequence != 0) {
            return qDAO.selectQuestionCodes(MessageFormatter.format(setConfig), questionCount, sequence)
        }

        val difficultiesAvailable = qDAO.getDifficultyCounts(setConfig.code)
        // categoryStats is index-aligned with difficultiesAvailable, and the loops below read
        // categoryStats[i] alongside finalAllocation[i], so both lists must keep the same order.
        val categoryStats = difficultiesAvailable.map {
            qDAO.getAnswerStatistics(MessageFormatter.format(setConfig), it.difficulty)
        }

        val maxDifficulty = difficultiesAvailable.maxOfOrNull { it.difficulty }
        var weightedDifficulties = emptyList<DifficultyCount>()

        if (maxDifficulty != null && difficultiesAvailable.size > 1 && maxDifficulty > 1) {
            // totalCorrect sums every total and totalAnswered sums correct plus multipleCorrect,
            // so averageProgress is the answered share, e.g. 40 answered of 100 gives 0.4.
            val totalCorrect = categoryStats.sumOf { it.total }.toDouble()
            val totalAnswered = categoryStats.sumOf { it.correct + it.multipleCorrect }.toDouble()
            val averageProgress = totalAnswered / totalCorrect
            // The spread grows with the top level: maxDifficulty 5 gives sigma 0.4.
            val sigma = 0.08 * maxDifficulty

            // Weight each difficulty by a normal distribution centred on the answered ratio
            val progressWeights = difficultiesAvailable.mapIndexed { index, availability ->
                val statistics = categoryStats[index]
                val answeredCount = statistics.correct + statistics.multipleCorrect

                val rawWeight = availability.count - answeredCount
                // Floored at 1 so that a fully answered level still gets a nonzero base share.
                val minWeight = if (rawWeight < 1) 1 else rawWeight

                // Base share of questionCount in proportion to the unanswered remainder: minWeight
                // 20 of a total of 100, with questionCount 25, gives 5.
                val currentProgress = ((minWeight / totalCorrect) * questionCount).roundToInt()
                val targetDifficulty = availability.difficulty
                // With maxDifficulty 5, sigma 0.4 and averageProgress 0.4, difficulty 2 gives a
                // factor of 0 and difficulty 4 gives a factor of 1.
                val centeringFactor = (targetDifficulty.toDouble() / maxDifficulty - averageProgress) / sigma

                // Normal density: a factor of 0 yields about 0.997 and a factor of 1 about 0.605,
                // so a base of 5 stays 5 at difficulty 2 but becomes 3 at difficulty 4.
                val gaussianWeight = (1.0 / (sigma * sqrt(2.0 * Math.PI))) *
                        exp(-0.5 * centeringFactor.pow(2))

                DifficultyCount(targetDifficulty, (currentProgress * gaussianWeight).roundToInt())
            }

            val finalAllocation = progressWeights.toMutableList()
            val uncompensatedTotal = finalAllocation.sumOf { it.count }

            // Integer quotient clamped to the range 1 to questionCount, dividing by 1 when the
            // total is zero; e.g. 25 / 10 gives 2, which doubles every count, and the sum then
            // usually still misses the target.
            val adjustmentMultiplier = (questionCount / (if (uncompensatedTotal > 0) uncompensatedTotal else 1)).let {
                if (it < 1) 1 else it
            }.let {
                if (it > questionCount) questionCount else it
            }

            finalAllocation.forEach { it.count = (it.count.toDouble() * adjustmentMultiplier).roundToInt() }

            val allocatedSum = finalAllocation.sumOf { it.count }
            // One pass budget is shared by both fill loops, so random increments that keep drawing
            // 0 cannot loop without end.
            var maxIterations = 500
            if (allocatedSum < questionCount) {
                var remainingDeficit = questionCount - allocatedSum

                // Randomly hand out the deficit to difficulties that still have questions to repeat
                fill@ while (true) {
                    for (i in finalAllocation.indices) {
                        val availableForRebalance = categoryStats[i].total - finalAllocation[i].count
                        val fallbackAvailability = categoryStats[i].incorrect + categoryStats[i].multipleIncorrect

                        if (remainingDeficit > 0 && availableForRebalance > 0 && fallbackAvailability > 0) {
                            val increment = Random.nextInt(remainingDeficit + 1).coerceAtMost(fallbackAvailability)
                            finalAllocation[i].count += increment
                            remainingDeficit -= increment
                            if (remainingDeficit <= 0) break@fill
                        }
                    }

                    maxIterations--
                    if (remainingDeficit <= 0 || maxIterations <= 0) break
                }

                val postFillSum = finalAllocation.sumOf { it.count }
                // A second pass drops the incorrect-answer condition and caps each increment only
                // by the room left under the total.
                if (postFillSum < questionCount) {
                    var iterationRemainder = questionCount - postFillSum
                    topUp@ while (true) {
                        for (i in finalAllocation.indices) {
                            val availableForRebalance = categoryStats[i].total - finalAllocation[i].count

                            if (iterationRemainder > 0 && availableForRebalance > 0) {
                                val additional = Random.nextInt(iterationRemainder + 1).coerceAtMost(
                                    categoryStats[i].total - finalAllocation[i].count
                                )
                                finalAllocation[i].count += additional
                                iterationRemainder -= additional
                                if (iterationRemainder <= 0) break@topUp
                            }
                        }
                        maxIterations--
                        if (iterationRemainder <= 0 || maxIterations <= 0) break
                    }
                }
            } else if (allocatedSum > questionCount) {
                // Random cuts apply only to nonzero counts, and each cut is at most the count
                // itself, so no count goes below zero.
                var remainingOverflow = allocatedSum - questionCount
                trim@ while (true) {
                    for (item in finalAllocation) {
                        val currentAlloc = item.count
                        if (remainingOverflow > 0 && currentAlloc > 0) {
                            val reduction = Random.nextInt(remainingOverflow + 1).coerceAtMost(item.count)
                            item.count = item.count - reduction
                            remainingOverflow -= reduction
                            if (remainingOverflow <= 0) break@trim
                        }
                    }
                    if (remainingOverflow <= 0 || maxIterations <= 0) break
                }
            }

            // These are the same DifficultyCount objects as in progressWeights, with their counts
            // changed in place.
            weightedDifficulties = finalAllocation
        }

        // When no weighting happened, the whole questionCount is requested under difficulty -1.
        val effectiveWeights = weightedDifficulties.ifEmpty {
            listOf(DifficultyCount(-1, questionCount))
        }

        // Groups with a zero count skip the DAO; each other group is fetched with sequence 0 and
        // exactDifficulty set.
        val fetchedGroups = effectiveWeights.map { group ->
            if (group.count > 0) {
                val results = qDAO.selectQuestionCodes(
                    MessageFormatter.format(setConfig), group.count, 0,
                    difficulty = group.difficulty, exactDifficulty = true
                )
                AppLog.log("questions selected questionsPerDifficutly: $effectiveWeights - > loaded ${results.size}")
                results
            } else {
                emptyList()
            }
        }

        val selected = fetchedGroups.flatten().toMutableList()
        AppLog.log("questions selected size: ${selected.size} / $questionCount")

        // Groups can return fewer codes than asked; the shortfall is requested once, excluding the
        // codes already chosen, and the result may still come back short.
        if (selected.size >= questionCount) {
            return selected
        }

        val additionalResults = qDAO.selectQuestionCodes(
            MessageFormatter.format(setConfig), questionCount - selected.size, 0, excluded = selected
        )
        AppLog.log("additional questions loaded: ${additionalResults.size}")
        selected.addAll(additionalResults)
        return selected
    }

    suspend fun fetchQuestionList(
        conDAO: ContentDao,
        qDAO: QuestionDao,
        localTest: LocalTest,
        setConfig: SetConfig,
        specificQuestion: String?
    ): List<TestQuestion> {

        val queries: List<String> = if (localTest.mode == LearningMode.LEARN) {
            var category = localTest.category
            val categoryKey = CategoryKeys.fromKey(category)
            // SPECIAL and SPECIAL_QUESTIONS_ONLY are limited to 25 codes, and every other key is
            // effectively unlimited.
            val questionCount = when (categoryKey) {
                CategoryKeys.SPECIAL, CategoryKeys.SPECIAL_QUESTIONS_ONLY -> 25
                else -> Int.MAX_VALUE
            }
            if (category == null) category = categoryKey?.key ?: "0"

            // A specific question overrides all selection and yields that single code.
            if (specificQuestion != null) {
                listOf(specificQuestion)
            } else {
                val sequence = localTest.sequence
                // As an expression, this when must cover every value of categoryKey, null
                // included; null means a plain category query that uses the sequence.
                when (categoryKey) {
                    CategoryKeys.SPECIAL -> {
                        selectQuestions(qDAO, setConfig, questionCount, sequence)
                    }
                    CategoryKeys.SPECIAL_QUESTIONS_ONLY -> {
                        qDAO.getRandomCodesByDifficulty(
                            MessageFormatter.format(setConfig),
                            questionCount,
                            DifficultyConfig.getDifficultyThreshold(setConfig.code)
                        )
                    }
                    CategoryKeys.SPECIAL_EASY_QUESTIONS_ONLY -> {
                        qDAO.getRandomIncorrectCodes(MessageFormatter.format(setConfig), questionCount)
                    }
                    CategoryKeys.SPECIAL_HARD_QUESTIONS_ONLY -> {
                        qDAO.getRandomFavouriteCodes(MessageFormatter.format(setConfig), questionCount)
                    }
                    null -> {
                        qDAO.selectQuestionCodes(MessageFormatter.format(setConfig), questionCount, sequence, category)
                    }
                }
            }
        } else {
            // Every mode other than LEARN hands test building entirely to generateTest.
            val generator = testGenerator
            generator.generateTest(conDAO, localTest, setConfig, qDAO)
        }

        // Only the code field is set from the query result; the remaining fields get -1, null and
        // an empty list.
        return queries.map { queryCode ->
            TestQuestion(-1, -1, null, null, queryCode, emptyList())
        }
    }
}
