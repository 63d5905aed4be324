package app.content.query

import testutil.contentDatabase
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The content database opens from the bundled asset and answers the queries of learning, search and the teacher list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDaoTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val database = contentDatabase(context)

    private val dao = database.contentDao()

    @After
    fun close() = database.close()

    @Test
    fun categoriesOfASetWithTheirNamesAndTheCategoryFilter() = runBlocking {
        val categories = dao.findCategoriesByConfig("B", null, emptyList()).first()
        assertEquals(listOf("1", "2", "3"), categories.map { it.category.code })
        assertEquals("Road signs", categories[1].localizedName())
        // A parent code keeps that category only; a special code is listed whatever the set.
        assertEquals(listOf("2"), dao.queryCategories("%B%", "2", emptyList()).first().map { it.category.code })
        assertEquals(listOf("1", "3"), dao.queryCategories("%A%", null, listOf("1", "3")).first().map { it.category.code })
        assertEquals(emptyList<String>(), dao.findCategoriesByConfig("A", null, emptyList()).first().map { it.category.code })
        // A config of several sets queries each and combines them, earlier sets first, each category once.
        assertEquals(listOf("3", "1", "2"), dao.findCategoriesByConfig("A, B", null, listOf("3")).first().map { it.category.code })
        assertEquals("3", dao.findCategoryByQuestionCode("3.02").first()!!.category.code)
        assertNull(dao.findCategoryByQuestionCode("9.99").first())
    }

    @Test
    fun questionsWithTheirTextsAndAnswers() = runBlocking {
        val questions = dao.findQuestionsByConfig("%B%").first()
        assertEquals(12, questions.size)
        val question = questions.first { it.question.code == "1.02" }
        assertEquals("Question 1.02", question.getNameFor("en"))
        assertEquals("Explanation of question 1.02", question.getTextFor("en"))
        assertEquals(2, question.question.difficulty!!.difficulty)
        val answers = dao.findAnswersByQuestions(listOf("1.02", "2.01")).first()
        assertEquals(6, answers.size)
        assertEquals(listOf("1.02.a"), answers.filter { it.answer.question == "1.02" && it.answer.correct == 1 }.map { it.answer.code })
        assertEquals("Answer 1.02.b", answers.first { it.answer.code == "1.02.b" }.getDefaultName())
    }

    @Test
    fun searchFindsQuestionsByCodeNameAndTextWithinTheSet() = runBlocking {
        assertEquals(listOf("3.04"), dao.searchQuestions("R12", "%B%").first().map { it.question.code })
        assertEquals(4, dao.searchQuestions("question 2.", "%B%").first().size)
        assertEquals(0, dao.searchQuestions("question 2.", "%A%").first().size)
        assertEquals(0, dao.searchQuestions("no such words", "%B%").first().size)
    }

    @Test
    fun teachersKeepTheDistanceStoredForThem() = runBlocking {
        assertEquals(listOf("t1", "t2", "t3"), dao.teachers().map { it.code }.sorted())
        dao.setDistance(1234, "t2")
        val teachers = dao.teachers().associateBy { it.code }
        assertEquals(1234L, teachers.getValue("t2").distance)
        assertNull(teachers.getValue("t1").distance)
    }
}
