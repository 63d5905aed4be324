/*
 * Runs the repository against a real local database, a local app server and an in-memory settings
 * store. JUnit builds a new instance per test, so the fields give each test a fresh database,
 * server and store, which the @After method releases. The tests cover three things: how saved
 * statistics become daily actions, how a sync marks answers and finished tests as sent while
 * keeping the server's user id, and how a failed sync leaves them pending.
 */
package app.flow2

import testutil.localDatabase
import testutil.MemoryStore
import testutil.localRepository
import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.test.core.app.ApplicationProvider
import app.model.LocalQuestion
import app.database.queries.getTestsToSync
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestState
import app.test.model.TestStatistic
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalAppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** The learner's answers and tests in local.db, and their sync with the statistic and ranks servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val server = LocalAppServer().start()
    private val settings = MemoryStore()
    /**
     * The repository shares this database, so the direct DAO queries in the tests see its writes.
     * It keeps user data in settings, whose data flow the sync test reads for scoreId.
     */
    private val repository = localRepository(context, database, UserDataRepository(settings))

    @After
    fun close() {
        server.stop()
        database.close()
    }

    private fun question(code: String) = LocalQuestion(code, "1.1", "B", 0, 0, 0L, false, null)

    @Test
    fun dailyActionsFillTheHistoryFromTheDateUpToToday() = runBlocking {
        repository.insertQuestions(question("1.1.01"), question("1.1.02"), question("1.1.03"))
        // With start four days back, the expected history runs from start through start+3, which
        // is four days. The saves for today and for two days ahead add no day past that.
        val start = LocalDate.now().minusDays(4)
        repository.saveStatistics("B", start)
        repository.saveStatistics("B", LocalDate.now())
        repository.saveStatistics("B", LocalDate.now().plusDays(2))

        val actions = repository.getActions("B", 100)
        // One action per question and day, each day's at its midnight; the correct ones grow day by day.
        val days = (0L..3L).map { start.plusDays(it).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        assertEquals(days.toSet(), actions.map { it.date }.toSet())
        assertEquals(listOf(0, 1, 2, 2), days.map { day -> actions.count { it.date == day && it.correct } })
        // Three questions on each of the four days give 3 × 4 = 12 actions.
        assertEquals(12, actions.size)
    }

    @Test
    fun answersAndFinishedTestsAreSyncedOnceAndTheServersUserIdIsKept() = runBlocking {
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-a")
        repository.insertQuestions(question("1.1.01"))
        repository.insertAction("1.1.01", true, "B")
        // This second answer names a question that was never inserted.
        repository.insertAction("1.1.02", false, "B")
        // The answer moves the stored question's answer sequence.
        assertEquals(1, repository.getLocalQuestion("1.1.01")!!.sequence)
        // CoroutinesRoom.execute is a suspend call, run here inside runBlocking, and with
        // inTransaction true it wraps the insert in a transaction. The row is FINISHED, so the
        // FINISHED-to-FINISHED getTestsToSync query below picks it up.
        CoroutinesRoom.execute(database, true, Callable {
            database.localTestDao().insertAdapter.insertAndReturnId(
                LocalTest("B", LearningMode.TEST, state = TestState.FINISHED,
                    statistic = TestStatistic(90f, 27, 27, 3, 27, AnswerResult.GOOD)),
            )
        })

        assertTrue(repository.syncAll())
        assertTrue(repository.getActions("B", 10).all { it.synced })
        // A non-empty scoreId after the first sync shows the server's user id was stored, and the
        // second sync must leave it unchanged.
        val userId = settings.data.first().scoreId
        assertTrue(userId.isNotEmpty())
        // Nothing is left to send: the test was marked synced.
        assertTrue(database.localTestDao().getTestsToSync(LearningMode.TEST, TestState.FINISHED, TestState.FINISHED, 10).first().isEmpty())
        assertTrue(repository.syncAll())
        assertEquals(userId, settings.data.first().scoreId)
    }

    @Test
    fun answersAndTestsThatCannotBeSentStayToBeSent() = runBlocking {
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-a")
        repository.insertAction("1.1.01", true, "B")
        CoroutinesRoom.execute(database, true, Callable {
            database.localTestDao().insertAdapter.insertAndReturnId(
                LocalTest("B", LearningMode.TEST, state = TestState.FINISHED,
                    statistic = TestStatistic(90f, 27, 27, 3, 27, AnswerResult.GOOD)),
            )
        })
        // With the server stopped, both sync calls must report failure; the @After method then
        // stops it a second time.
        server.stop()

        assertFalse(repository.syncActions())
        assertFalse(repository.syncTests())
        assertTrue(repository.getActions("B", 10).none { it.synced })
        assertEquals(1, database.localTestDao().getTestsToSync(LearningMode.TEST, TestState.FINISHED, TestState.FINISHED, 10).first().size)
    }
}
