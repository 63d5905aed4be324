/*
 * Builds an AchievementManager over a local repository and an in-memory user settings store. Its
 * AnalyticsLogger only appends events to a list. The test awards achievements for set B, reads
 * them back from the repository, and checks the logged unlock_achievement events. Awarding an
 * already stored achievement, or an empty list, must add neither rows nor events.
 */
package app.checkout

import testutil.localDatabase
import testutil.MemoryStore
import testutil.localRepository
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.model.ItemCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** Achievements a learner earns are stored for the content set in local.db and reported to analytics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AchievementAwardTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val settings = UserDataRepository(MemoryStore())
    private val repository = localRepository(context, database, settings)
    private val events = ArrayList<AnalyticsEvent>()
    /**
     * Collects every event logged, not only unlock events, so the final count covers all types.
     */
    private val manager = AchievementManager(repository, UserDataSource(settings), object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) {
            events.add(event)
        }
    })

    @After
    fun close() = database.close()

    @Test
    fun aFastTestAndAnAnswerStreakAreStoredForTheSetAndLogged() = runBlocking {
        manager.awardNewAchievements("B", arrayListOf(ItemCategory.CORRECT_ANSWERED_IN_ROW_5, ItemCategory.TEST_WITHIN_10_MINUTES))
        // Stored in the order the achievements are declared, each for the set it was earned in.
        val stored = repository.getAchievements("B")
        // They are handed in as streak then fast test, and stored as fast test then streak. The
        // stored order follows the declaration, not the input.
        assertEquals(listOf(ItemCategory.TEST_WITHIN_10_MINUTES, ItemCategory.CORRECT_ANSWERED_IN_ROW_5), stored.map { it.achievement })
        // Set A was never awarded anything, so its query is empty.
        assertEquals(emptyList<Any>(), repository.getAchievements("A"))
        // Each unlock event carries the achievement's enum name under achievement_id, in the same
        // order as stored.
        assertEquals(
            listOf("TEST_WITHIN_10_MINUTES", "CORRECT_ANSWERED_IN_ROW_5"),
            events.filter { it.type == "unlock_achievement" }.map { event -> event.extras.first { it.key == "achievement_id" }.value },
        )

        // Earned again, or nothing earned: nothing more stored, nothing more logged.
        manager.awardNewAchievements("B", arrayListOf(ItemCategory.TEST_WITHIN_10_MINUTES))
        manager.awardNewAchievements("B", arrayListOf())
        assertEquals(2, repository.getAchievements("B").size)
        // Two events in all proves that the repeat award and the empty list logged nothing of any
        // type.
        assertEquals(2, events.size)
    }
}
