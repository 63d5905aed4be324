/*
 * Saves four learner questions from three categories into the local database, then draws tests for
 * set B with two generator settings against the content database. The set configuration and the
 * saved questions both feed generateTest. The assertions check that one draw is capped in size and
 * comes only from the saved codes. They also check that the other draw returns every saved
 * question, ordered by category.
 */
package quiz

import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.test.core.app.ApplicationProvider
import app.database.queries.SaveQuestionsCallable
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

/** A test is drawn from the set's categories in the content database and the learner's questions in local.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestGeneratorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)

    @After
    fun close() {
        content.close()
        local.close()
    }

    private fun question(code: String, category: String) = LocalQuestion(code, category, "B", 0, false, 0, 0L, null)

    @Test
    fun aTestTakesAtMostItsCountWhileACategoryRunKeepsEveryQuestionInCategoryOrder() = runBlocking {
        val questions = arrayOf(question("1.01", "1"), question("1.02", "1"), question("2.01", "2"), question("3.01", "3"))
        // CoroutinesRoom.execute runs the save callable on Room's executor and suspends until it
        // returns.
        CoroutinesRoom.execute(local, false, Callable { SaveQuestionsCallable(local.questionStoreDao(), questions, 0).call() })
        val set = SetConfig("B", SetTestConfig(2, 10, 600, 75, 2), 0, null, false, "group")
        val test = LocalTest("B", LearningMode.TEST)

        // Four questions are available, yet only two come back, so this draw is capped below the
        // pool.
        val drawn = TestGenerator(0).generateTest(content.contentDao(), test, set, local.localTestDao())
        assertEquals(2, drawn.size)
        assertTrue(drawn.all { it in questions.map { q -> q.code } })

        val all = TestGenerator(1).generateTest(content.contentDao(), test, set, local.localTestDao())
        // substringBefore('.') turns each code into its category, e.g. "1.02" into "1", so the
        // list shows category order with all four questions kept.
        assertEquals(listOf("1", "1", "2", "3"), all.map { it.substringBefore('.') })
    }
}
