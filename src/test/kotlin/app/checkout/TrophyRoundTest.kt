/*
 * Calls TrophyWorker.doWork directly against a local database, an in-memory settings store and an
 * AchievementManager whose analytics logger does nothing. A local app server runs alongside it.
 * Each test stores finished exam tests of set B through finished(), runs the worker, and reads the
 * achievements stored for B. The third test cancels a worker round from inside the newAchievements
 * collector at the moment it announces. It then checks that the award stays stored and that a
 * later round neither stores nor announces it again.
 */
package app.checkout

import testutil.localDatabase
import testutil.workerParameters
import testutil.MemoryStore
import testutil.localRepository
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.model.ItemCategory
import app.settings.AppPreferences
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestState
import app.test.model.TestStatistic
import com.fenrorio.itheory.sync.workers.TrophyWorker
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.LocalAppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** The trophy worker awards the achievements that the learner's latest exam tests earn (AchievementSyncCoroutine's rules). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrophyRoundTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = LocalAppServer().start()
    private val database = localDatabase(context)
    private val settings = UserDataRepository(MemoryStore())
    private val repository = localRepository(context, database, settings)
    private val manager = AchievementManager(repository, UserDataSource(settings), object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) = Unit
    })

    @Before
    fun selectSet() = runBlocking {
        // Set to the same value before every test so that nothing from an earlier test carries
        // over.
        AppPreferences.timestamp = -1L
        // The device's id, which the score sync sends the tests under.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-t")
        // Every test and achievement below belongs to set B.
        settings.setSelectedConfig("B")
    }

    @After
    fun close() {
        database.close()
        server.stop()
    }

    /** Stores a finished exam test of set B that took [minutes]. */
    private fun finished(level: AnswerResult, wrong: Int, percent: Float, minutes: Long) = runBlocking {
        // Thirty questions, with three points per error. For wrong = 2 this gives correct = 28 and
        // points = 6.
        val statistic = TestStatistic(percent = percent, points = wrong * 3, correct = 30 - wrong, wrong = wrong, score = 0, level = level)
        // Created at 0 and finished after the given minutes in milliseconds, so minutes = 5 gives
        // a run of 300000 ms.
        val test = LocalTest(config = "B", mode = LearningMode.TEST, state = TestState.FINISHED, created = 0L, finished = minutes * 60_000L, statistic = statistic)
        N4.f_2.m(database, Callable { database.localTestDao().insertAdapter.insertAndReturnId(test) })
    }

    private fun runWorker(): ListenableWorker.Result {
        val parameters = workerParameters()
        // The worker gets Dispatchers.Unconfined and runs inside runBlocking, so its result is
        // ready when this returns.
        return runBlocking { TrophyWorker(context, parameters, manager, Dispatchers.Unconfined).doWork() }
    }

    /**
     * Returns set B's achievements in the repository's order, which the assertions compare as
     * lists.
     */
    private fun unlocked() = runBlocking { repository.getAchievements("B").map { it.achievement } }

    @Test
    fun threePassedTestsInARowWithoutErrorsUnlockTheStreakAchievements() {
        // The oldest of the latest tests took half an hour and had two errors; the three after it
        // passed without an error in five minutes each.
        finished(AnswerResult.GOOD, wrong = 2, percent = 0.9f, minutes = 30)
        repeat(3) { finished(AnswerResult.PERFECT, wrong = 0, percent = 1f, minutes = 5) }

        assertEquals(ListenableWorker.Result.success(), runWorker())
        // Expected in this order, and TEST_WITHIN_10_MINUTES is not among them even though the
        // perfect tests took five minutes.
        assertEquals(
            listOf(ItemCategory.TEST_3_WITHOUT_ERROR, ItemCategory.TEST_WITHOUT_ERROR, ItemCategory.TEST_3_IN_ROW_SUCCESSFULL_COMPLETED),
            unlocked(),
        )
    }

    @Test
    fun aPassedTestWithinTenMinutesUnlocksTheFastTestAchievementOnly() {
        // Exactly ten minutes with one error. Only the fast-test achievement is expected.
        finished(AnswerResult.GOOD, wrong = 1, percent = 0.9f, minutes = 10)

        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(listOf(ItemCategory.TEST_WITHIN_10_MINUTES), unlocked())
    }

    @Test
    fun aRoundEndedAsItAnnouncesKeepsItsAwardStoredAndTheNextRoundAnnouncesItNoMore() {
        finished(AnswerResult.GOOD, wrong = 1, percent = 0.9f, minutes = 10)
        val announced = ArrayList<ItemCategory>()
        runBlocking {
            var round: Job? = null
            // The activity takes the announcement for its dialog, and the app pauses right then, which cancels the work.
            val dialogs = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                // Each batch is recorded, and then the round is cancelled, as a pause would cancel
                // it.
                settings.newAchievements.collect { batch -> announced += batch.map { it.achievement }; round?.cancel() }
            }
            // The worker runs on IO, so the collector's cancel can land while the round is still
            // running.
            round = launch(Dispatchers.IO) { TrophyWorker(context, workerParameters(), manager, Dispatchers.IO).doWork() }
            // join returns whether the round finished or was cancelled.
            round.join()
            // The next resume's round
            assertEquals(ListenableWorker.Result.success(), TrophyWorker(context, workerParameters(), manager, Dispatchers.IO).doWork())
            // The collector runs until cancelled, so it must be stopped before runBlocking can
            // return.
            dialogs.cancel()
        }
        // The award stored before the cancel is kept, and it is stored only once.
        assertEquals(listOf(ItemCategory.TEST_WITHIN_10_MINUTES), unlocked())
        // Announced once only, because the second round does not announce it again.
        assertEquals(listOf(ItemCategory.TEST_WITHIN_10_MINUTES), announced)
    }

    @Test
    fun aFailedTestUnlocksNothing() {
        // A FAILED test with twelve errors earns nothing, not even the fast test, although it took
        // five minutes.
        finished(AnswerResult.FAILED, wrong = 12, percent = 0.5f, minutes = 5)

        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(emptyList<ItemCategory>(), unlocked())
    }
}
