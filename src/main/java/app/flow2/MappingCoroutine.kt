/*
 * Maps query results into model objects through a three-argument suspend lambda whose behaviour is
 * picked by its mode. invoke casts its two arguments, stores them on a fresh instance in source
 * and items, then runs invokeSuspend at once; invokeSuspend reads those fields back, so they must
 * be set before it runs. Mode 0 maps a row list and a question's answer pairs into a FusedAnswer,
 * mode 2 summarises achievements and test results into an AchievementGroup, and mode 1 and the
 * fallback mode pair their two inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import app.achievements2.AchievementGroup
import app.actions.LocalActionMapper
import app.data.model.Answer
import app.data.model.AnswerHl
import app.data.model.AnswerName
import app.data.model.Category
import app.data.model.CategoryHl
import app.data.model.CategoryName
import app.data.model.ContentSetName
import app.data.model.Question
import app.data.model.QuestionHl
import app.data.model.QuestionName
import app.data.model.QuestionText
import app.data.model.SetConfig
import app.data.model.SetConfigHl
import app.data.model.Teacher
import app.mapper.LocalQuestionMapper
import app.model.AchievementItem
import app.model.FusedAnswer
import app.model.Rank
import app.model.RankLevel
import app.model.TestResult
import app.test.model.AnswerPair
import app.test.model.CategoryStatistic
import app.test.model.FusedCategory
import app.model.FusedTest
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalLicense
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.google.android.gms.internal.measurement.S_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import room.EntityMapper
import util.mapFusedCategory
import util.mapFusedTest

/**
 * Each instance keeps the mode it was created with; the arity of 3 matches the two inputs plus the
 * continuation that invoke takes.
 */
internal class MappingCoroutine(arity: Int, completion: Continuation<Any?>?, private val mode: Int) : SuspendLambda(arity, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {

    /**
     * Holds the first argument in modes 0, 1 and the fallback, but the second argument (the
     * achievement list) in mode 2; only invokeSuspend reads it.
     */
    var source: Any? = null
    /**
     * Holds the second argument in modes 0, 1 and the fallback, and the first argument (the test
     * results) in mode 2.
     */
    var items: Any? = null
    /**
     * Each call builds a new MappingCoroutine with the same mode and the caller's completion, so
     * concurrent calls never share source or items. A wrongly typed argument fails its cast with
     * ClassCastException, and a null second argument fails the List cast in modes 0 and 1.
     */
    override fun invoke(first: Any?, second: Any?, completion: Continuation<Any?>): Any? {
        return when (mode) {
            0 -> {
                val source = first as TestQuestion?
                val items = second as List<*>
                val coroutine = MappingCoroutine(3, completion, 0)
                coroutine.source = source
                coroutine.items = items
                // invokeSuspend has no suspension point, so its return value is the finished
                // result and goes straight back to the caller.
                coroutine.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val source = first as String
                val items = second as List<*>
                val coroutine = MappingCoroutine(3, completion, 1)
                coroutine.source = source
                coroutine.items = items
                coroutine.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                // Mode 2 reads its arguments in the opposite order to the other modes: the first
                // becomes items and the second becomes source.
                val items = first as List<*>
                val source = second as List<*>
                val coroutine = MappingCoroutine(3, completion, 2)
                coroutine.items = items
                coroutine.source = source
                coroutine.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any mode other than 0, 1 or 2 is rebuilt as mode 3, and its arguments are stored
                // without any cast.
                val coroutine = MappingCoroutine(3, completion, 3)
                coroutine.source = first
                coroutine.items = second
                coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }
    /**
     * Each branch first rethrows the exception if the incoming result is a failure, then builds
     * its value only from source and items.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (mode) {
            0 -> {
                result.getOrThrow()
                val q = source as TestQuestion?
                val items = items as List<*>
                // Converts each row to its model according to the row type
                val a = when (AnswerHl::class) {
                    Answer::class -> {
                        items.map { EntityMapper.mapAnswer(it as Answer) }
                    }
                    AnswerHl::class -> {
                        items.map { EntityMapper.mapAnswerHl(it as AnswerHl) }
                    }
                    AnswerName::class -> {
                        items.map { EntityMapper.mapAnswerName(it as AnswerName) }
                    }
                    Category::class -> {
                        items.map { EntityMapper.mapCategory(it as Category) }
                    }
                    CategoryHl::class -> {
                        items.map { EntityMapper.mapCategoryHl(it as CategoryHl) }
                    }
                    Question::class -> {
                        items.map { EntityMapper.mapQuestion(it as Question) }
                    }
                    QuestionHl::class -> {
                        items.map { EntityMapper.mapQuestionHl(it as QuestionHl) }
                    }
                    QuestionName::class -> {
                        items.map { EntityMapper.mapQuestionName(it as QuestionName) }
                    }
                    QuestionText::class -> {
                        items.map { EntityMapper.mapQuestionText(it as QuestionText) }
                    }
                    SetConfig::class -> {
                        items.map { EntityMapper.mapSetConfig(it as SetConfig) }
                    }
                    SetConfigHl::class -> {
                        items.map { EntityMapper.mapSetConfigHl(it as SetConfigHl) }
                    }
                    Teacher::class -> {
                        items.map { EntityMapper.mapTeacher(it as Teacher) }
                    }
                    LocalQuestion::class -> {
                        items.map { LocalQuestionMapper.mapLocalQuestion(it as LocalQuestion) }
                    }
                    CategoryStatistic::class -> {
                        items.map { LocalQuestionMapper.mapCategoryStatistic(it as CategoryStatistic) }
                    }
                    ContentSetName::class -> {
                        items.map { EntityMapper.mapContentSetName(it as ContentSetName) }
                    }
                    TestQuestion::class -> {
                        items.map { S_2.F(it as TestQuestion) }
                    }
                    AnswerPair::class -> {
                        items.map { S_2.D(it as AnswerPair) }
                    }
                    LocalLicense::class -> {
                        items.map { LocalLicenseMapper.mapLocalLicense(it as LocalLicense) }
                    }
                    CategoryName::class -> {
                        items.map { EntityMapper.mapCategoryName(it as CategoryName) }
                    }
                    FusedCategory::class -> {
                        items.map { mapFusedCategory(it as FusedCategory) }
                    }
                    FusedTest::class -> {
                        items.map { mapFusedTest(it as FusedTest) }
                    }
                    LocalAchievement::class -> {
                        items.map { LocalAchievementMapper.mapLocalAchievement(it as LocalAchievement) }
                    }
                    LocalAction::class -> {
                        items.map { LocalActionMapper.mapLocalAction(it as LocalAction) }
                    }
                    LocalTest::class -> {
                        items.map { S_2.E(it as LocalTest) }
                    }
                    else -> {
                        throw IllegalArgumentException("Unsupported type")
                    }
                }
                // A null question or a null answers list both yield an empty list, so FusedAnswer
                // always gets a non-null second list.
                val pairs = q?.answers
                val ap = if (q != null && pairs != null) {
                    pairs.map { S_2.D(it as AnswerPair) }
                } else {
                    emptyList()
                }
                // Example: three AnswerHl rows and a question with two answer pairs give a
                // FusedAnswer holding three mapped rows and two mapped pairs.
                FusedAnswer(a, ap)
            }
            1 -> {
                result.getOrThrow()
                // Mode 1 does no mapping; it returns the string and the list together in one Pair,
                // in argument order.
                Pair(source as String, items as List<*>)
            }
            2 -> {
                result.getOrThrow()
                val tests = items as List<TestResult>
                val achievements = source as List<AchievementItem>
                val unlocked = achievements.filter { it.unlocked }
                val input = unlocked.size
                // The divisor is at least one, so an empty list gives 0 / 1 = 0 rather than NaN;
                // for example 3 unlocked out of 12 gives 0.25.
                val size = achievements.size.coerceAtLeast(1)
                val total = input / size.toFloat()
                val input_ = achievements

                // Splits by achievement type: the first six kinds against all others
                val success =
                    input_.filter {
                        // Both filters apply the same ordinal test with opposite outcomes, so each
                        // achievement lands in exactly one of the two lists whether or not it is
                        // unlocked.
                        when (it.achievement.ordinal) {
                            0, 1, 2, 3, 4, 5 -> true
                            else -> false
                        }
                    }
                val failure = input_.filter {
                    when (it.achievement.ordinal) {
                        0, 1, 2, 3, 4, 5 -> false
                        else -> true
                    }
                }

                // Builds one Rank per test result in input order, from the score as text, the
                // level RankLevel derives from that score, and the finished flag.
                val ranks = tests.map { test ->
                    Rank(test.statistic.score.toString(), RankLevel.fromScore(test.statistic.score), test.finished)
                }
                AchievementGroup(input, total, success, failure, ranks)
            }
            else -> {
                result.getOrThrow()
                // The fallback returns its two inputs unchanged as a Pair, first argument first.
                Pair(source, items)
            }
        }
    }
}
