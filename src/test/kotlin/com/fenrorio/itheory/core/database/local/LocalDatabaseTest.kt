/*
 * Exercises the Room database built by localDatabase(context) through its DAOs and the query
 * helpers. Questions are saved and updated with their answer sequence, then counted by category
 * and picked for practice. Answers are logged as actions and marked synced, and a test with its
 * questions is inserted, queried, marked synced and deleted. Licences are filtered by validity.
 * Calls that Room rejects on the main thread go through io(), which wraps them in
 * CoroutinesRoom.execute, while the suspend DAO calls run directly in runBlocking.
 */
package com.fenrorio.itheory.core.database.local

import testutil.localDatabase
import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.test.core.app.ApplicationProvider
import app.database.queries.MarkSyncedCallable
import app.database.queries.deleteQuestions
import app.database.queries.getActions
import app.database.queries.getInfo
import app.database.queries.observeByConfig
import app.database.queries.getQuestion
import app.database.queries.getQuestionCodes
import app.database.queries.getUnsyncedActions
import app.database.queries.insert
import app.database.queries.insertQuestions
import app.database.queries.markSynced
import app.database.queries.updateAnswer
import app.database.queries.SaveQuestionsCallable
import app.database.queries.SubscriptionQuery
import app.database.queries.SubscriptionWrite
import app.database.queries.TestQueryCallable
import app.database.queries.UpdateCallable
import app.model.CategoryKeys
import app.model.ItemCategory
import app.model.QuestionDifficulty
import app.test.model.AnswerPair
import app.test.model.DifficultyCount
import app.test.model.LearningMode
import app.test.model.LicenseType
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalInfo
import app.test.model.LocalLicense
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.test.model.TestWithQuestions
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room2.SqlStatement
import java.util.concurrent.Callable

/**
 * local.db opens as the DI builds it and answers the queries the learning jobs rest on: answers
 * recorded for sync, answer sequences and the category statistics they feed, a test saved, loaded and dropped with its
 * questions, stored licences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new test object per method, so each test gets its own instance, closed in
     * close().
     */
    private val database = localDatabase(context)

    @After
    fun close() = database.close()

    /**
     * Builds a question in config B whose sequence carries the answer state: 0 for unanswered, 1
     * for one right answer, -2 for two wrong ones. A difficulty adds a QuestionDifficulty keyed by
     * the same code.
     */
    private fun question(code: String, category: String, sequence: Int, difficulty: Int? = null, favourite: Boolean = false) =
        LocalQuestion(code, category, "B", 0, favourite, sequence, 0L,
            difficulty?.let { QuestionDifficulty().apply { this.difficulty = it; question = code } })

    /** Runs a DAO call off the main thread, as the repositories do. */
    private fun <T> io(block: () -> T): T = runBlocking { CoroutinesRoom.execute(database, false, Callable(block)) }

    /**
     * The flag becomes 1 or 0 for SaveQuestionsCallable. The second save in the test passes 1 to
     * overwrite questions that are already stored.
     */
    private fun save(vararg questions: LocalQuestion, update: Boolean = false) =
        io { SaveQuestionsCallable(database.questionStoreDao(), arrayOf(*questions), if (update) 1 else 0).call() }

    @Test
    fun answerSequencesFeedTheCategoryStatistics() = runBlocking {
        // Three questions: q1 and q2 in c1, q3 in c2. q1 has difficulty 5 and q3 is a favourite.
        save(question("q1", "c1", 0, difficulty = 5), question("q2", "c1", 0), question("q3", "c2", 0, favourite = true))
        // Answered: q1 wrong twice, q2 right once.
        save(question("q1", "c1", -2, difficulty = 5), question("q2", "c1", 1), update = true)

        val stats = database.questionStatsDao()
        // After the answers, c1 reads as follows: total 2, one correct (q2 at 1), zero incorrect,
        // one wrong more than once (q1 at -2), none right more than once, none unanswered.
        val c1 = stats.getQuestionsByCategory("c1", "B").first() as app.test.model.CategoryStatistic
        assertEquals(listOf(2, 1, 0, 1, 0, 0), listOf(c1.total, c1.correct, c1.incorrect, c1.multipleIncorrect, c1.multipleCorrect, c1.unanswered))
        // SPECIAL spans all three questions, and only q3 is still unanswered.
        val all = stats.getQuestionsByCategory(CategoryKeys.SPECIAL.key, "B").first() as app.test.model.CategoryStatistic
        assertEquals(3 to 1, all.total to all.unanswered)
        // The special categories: difficult (from the threshold 4 up), wrongly answered, favourites.
        assertEquals(1, (stats.getQuestionsByCategory(CategoryKeys.SPECIAL_QUESTIONS_ONLY.key, "B").first() as app.test.model.CategoryStatistic).total)
        // Each of the special keys matches exactly one of the three questions here.
        assertEquals(1, (stats.getQuestionsByCategory(CategoryKeys.SPECIAL_EASY_QUESTIONS_ONLY.key, "B").first() as app.test.model.CategoryStatistic).total)
        assertEquals(1, (stats.getQuestionsByCategory(CategoryKeys.SPECIAL_HARD_QUESTIONS_ONLY.key, "B").first() as app.test.model.CategoryStatistic).total)

        val dao = database.localTestDao()
        // The config goes in as a LIKE pattern, %B%. With -1 as the second argument, the total
        // covers all three questions.
        assertEquals(3, dao.getAnswerStatistics("%B%", -1).total)
        assertEquals(listOf("q1"), dao.getRandomIncorrectCodes("%B%", 10))
        assertEquals(listOf("q3"), dao.getRandomFavouriteCodes("%B%", 10))
        // With threshold 4, only q1 at difficulty 5 qualifies, because q2 has no difficulty row.
        assertEquals(listOf("q1"), dao.getRandomCodesByDifficulty("%B%", 10, 4))
        // Practice by category and answer state (Int.MAX_VALUE all, 0 unanswered, -2 wrong more than once).
        assertEquals(setOf("q1", "q2"), dao.selectQuestionCodes("%B%", 10, Int.MAX_VALUE, "c1").toSet())
        assertEquals(listOf("q3"), dao.selectQuestionCodes("%B%", 10, 0, "c2"))
        assertEquals(listOf("q1"), dao.selectQuestionCodes("%B%", 10, -2, "c1"))
        // State 1 with no category filter and q1 excluded leaves q2, the one question answered
        // right once.
        assertEquals(listOf("q2"), dao.selectQuestionCodes("%B%", 10, 1, null, excluded = listOf("q1")))
        // The count is one question at difficulty 5.
        assertEquals(listOf(DifficultyCount(5, 1)), dao.getDifficultyCounts("B"))
    }

    @Test
    fun anAnswerIsStoredOnItsQuestionAndRecordedForSync() = runBlocking {
        val questions = database.questionStoreDao()
        questions.insertQuestions(listOf(question("q1", "c1", 0), question("q2", "c1", 0)))
        // updateAnswer applies the lambda to the stored question, so decrementing 0 gives -1.
        questions.updateAnswer("q1", false) { it.copy(sequence = it.sequence - 1) }
        assertEquals(-1, questions.getQuestion("q1")!!.sequence)

        val actions = database.sessionDao()
        actions.insert(LocalAction("B", "q1", false, date = 1L))
        actions.insert(LocalAction("B", "q2", true, date = 2L))
        // Newest first: q2 at date 2 comes before q1 at date 1.
        assertEquals(listOf("q2", "q1"), actions.getActions("B", 10).map { it.question })
        val unsynced = actions.getUnsyncedActions(500).first()
        // Ids are nullable on the model, and mapNotNull keeps the ids of the stored rows.
        actions.markSynced(unsynced.mapNotNull { it.id })
        assertEquals(emptyList<LocalAction>(), actions.getUnsyncedActions(500).first())

        questions.deleteQuestions(listOf("q2"))
        // getQuestionCodes returns only codes still present, so the deleted q2 drops out.
        assertEquals(listOf("q1"), questions.getQuestionCodes(listOf("q1", "q2")))

        // Achievements unlocked by the answers, and the content version, are stored and read back.
        database.localDao().insert(LocalAchievement(true, "B", ItemCategory.CORRECT_ANSWERED_50, 3L))
        assertEquals(listOf(ItemCategory.CORRECT_ANSWERED_50), database.localDao().observeByConfig("B").first().map { it.achievement })
        database.configDao().insert(LocalInfo(1L, "31", 4L))
        assertEquals("31", database.configDao().getInfo()!!.version)
    }

    @Test
    fun aTestIsSavedAndLoadedWithItsQuestions() {
        val dao = database.localTestDao()
        // The returned row id is the new test's id, reused for its questions and for the queries
        // below.
        val testId = io { dao.insertAdapter.s(LocalTest("B", LearningMode.TEST, category = "c1")) }
        val answers = listOf(AnswerPair("a1", switch = true))
        // q2 is inserted before q1, yet the loaded list is expected as q1, q2.
        io { dao.testQuestionInsertAdapter.s(TestQuestion(testId.toInt(), 3, null, null, "q2", answers)) }
        io { dao.testQuestionInsertAdapter.s(TestQuestion(testId.toInt(), 2, true, null, "q1", emptyList())) }

        // acquire takes the number of bind arguments, then the SQL. The id is bound at index 1.
        val query = SqlStatement.acquire(1, "SELECT * FROM localtest WHERE id = ?")
        query.bindLong(1, testId)
        // In these calls, the third argument picks the result shape: 1 gives a TestWithQuestions
        // and 0 a single scalar, as in the count below.
        val loaded = io { TestQueryCallable(dao, query, 1).call() } as TestWithQuestions
        assertEquals(LearningMode.TEST to "c1", loaded.test.mode to loaded.test.category)
        assertEquals(listOf("q1", "q2"), loaded.questions.map { it.code })
        assertEquals(answers, loaded.questions[1].answers)
        // q2 was stored with a null correctness flag and comes back with it.
        assertEquals(null, loaded.questions[1].correct)

        // Once uploaded, the test is marked synced.
        io { MarkSyncedCallable(dao, arrayListOf(testId), 0).call() }
        val synced = SqlStatement.acquire(1, "SELECT * FROM localtest WHERE id = ?").apply { bindLong(1, testId) }
        assertEquals(true, (io { TestQueryCallable(dao, synced, 1).call() } as TestWithQuestions).test.synced)

        // A test that a new session replaces is dropped with its questions (SessionManager.setLastSync).
        io { UpdateCallable(dao, 0, testId).call(); UpdateCallable(dao, 1, testId).call() }
        // A single scalar sums the rows of both tables, so 0 means the test and both its questions
        // are gone.
        val count = SqlStatement.acquire(0, "SELECT (SELECT COUNT(*) FROM localtest) + (SELECT COUNT(*) FROM testquestion)")
        assertEquals(0L, io { TestQueryCallable(dao, count, 0).call() })
    }

    @Test
    fun licencesAreStoredAndFoundByValidity() {
        val licences = database.subscriptionDao()
        io { SubscriptionWrite(licences, LocalLicense(LicenseType.VOUCHER, 2_000L, "B", null, 1_000L, null, "v1", false), 0).call() }
        io { SubscriptionWrite(licences, LocalLicense(LicenseType.PURCHASE, 500L, "B", null, 100L, "p1", null, false), 0).call() }

        // Only the licence valid beyond 1,500 is returned: the voucher, not the purchase.
        val query = SqlStatement.acquire(1, "SELECT * FROM license WHERE validUntil > ?")
        query.bindLong(1, 1_500L)
        @Suppress("UNCHECKED_CAST")
        val valid = io { SubscriptionQuery(licences, query, 0).call() } as List<LocalLicense>
        assertEquals(listOf(LicenseType.VOUCHER to "v1"), valid.map { it.type to it.voucherId })
    }
}
