/*
 * Saves four question codes to local.db before each fetch, then asks QuestionSelector for a test's
 * question list from the content and local databases. Practice with a real category returns that
 * category's questions, and asking for one question returns only that question. Category "0"
 * returns all questions, with or without difficulties. An exam draws two questions from all of
 * them under this set config.
 */
package app.quiz.selection

import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.test.core.app.ApplicationProvider
import app.database.queries.SaveQuestionsCallable
import app.model.QuestionDifficulty
import app.model.SetConfig
import app.model.SetTestConfig
import app.test.model.LearningMode
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Callable

/** Practice takes a category's questions from local.db; an exam's questions come from the flavour's test generator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionSelectorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * The exam test expects two questions drawn under this config.
     */
    private val set = SetConfig("B", SetTestConfig(2, 10, 600, 75, 2), 0, null, false, "group")
    /**
     * The part before the dot is the category, so "1.01" and "1.02" are category 1.
     */
    private val codes = listOf("1.01", "1.02", "2.01", "3.01")

    @After
    fun close() {
        content.close()
        local.close()
    }

    /**
     * Each call saves the codes first, with a QuestionDifficulty only where the difficulty lambda
     * returns a number, and then fetches under runBlocking.
     */
    private fun select(test: LocalTest, question: String? = null, difficulty: (String) -> Int? = { null }) = runBlocking {
        val questions = codes.map { code ->
            val level = difficulty(code)?.let { QuestionDifficulty().apply { this.question = code; this.difficulty = it } }
            LocalQuestion(code, code.substringBefore('.'), "B", 0, false, 0, 0L, level)
        }.toTypedArray()
        // Runs the save callable through Room's coroutine executor, outside a transaction, and
        // waits for it before the fetch.
        CoroutinesRoom.execute(local, false, Callable { SaveQuestionsCallable(local.questionStoreDao(), questions, 0).call() })
        QuestionSelector.fetchQuestionList(content.contentDao(), local.localTestDao(), test, set, question)
    }

    @Test
    fun practiceTakesTheCategoryOrTheOneQuestionAsked() {
        val category = select(LocalTest("B", LearningMode.LEARN, category = "1"))
        assertEquals(setOf("1.01", "1.02"), category.map { it.code }.toSet())
        // Practice questions carry testId -1 and no answers, so they belong to no stored test.
        assertTrue(category.all { it.testId == -1 && it.answers.isEmpty() })
        // The requested question wins over the category: "2.01" comes back although the test asks
        // for category 1.
        assertEquals(listOf("2.01"), select(LocalTest("B", LearningMode.LEARN, category = "1"), "2.01").map { it.code })
        // The learn coach asks for 25 of all questions, unweighted while no question has a difficulty.
        assertEquals(codes.toSet(), select(LocalTest("B", LearningMode.LEARN, category = "0")).map { it.code }.toSet())
    }

    @Test
    fun theLearnCoachSharesItsCountOutByDifficultyAndRepeatsNoQuestion() {
        // The difficulties equal the category numbers: 1, 1, 2 and 3. All four codes still come
        // back exactly once.
        val coach = select(LocalTest("B", LearningMode.LEARN, category = "0")) { code -> code.substringBefore('.').toInt() }
        assertEquals(codes.sorted(), coach.map { it.code }.sorted())
    }

    @Test
    fun anExamDrawsTheSetsCountFromAllQuestions() {
        // The codes are not sorted, because the draw's order is not asserted, only the size and
        // that every code is from the list.
        val exam = select(LocalTest("B", LearningMode.TEST)).map { it.code }
        assertEquals(2, exam.size)
        assertTrue(codes.containsAll(exam))
    }
}
