package app.checkout

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AppAnalyticsLogger
import app.model.ItemCategory
import app.model.LocalAchievement
import app.model.LocalTest
import app.settings.AppPreferences
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import repository.LocalRepository

class AchievementManager(
    private val localRepository: LocalRepository,
    val syncService: UserDataSource,
    private val analytics: AppAnalyticsLogger,
) {
    companion object {
        var lastAchievementTime = -1L
        var lastAchievementName = ""
        var lastSessionId = ""
    }

    /** The trophy worker's round: awards the test achievements and syncs the pending tests. */
    suspend operator fun invoke() {
        val sync = AchievementSyncCoroutine(this)
        coroutineScope { with(sync) { this@coroutineScope() } }
    }

    suspend fun syncPendingTests() = localRepository.syncTests()

    /** The selected content set, recorded as the default, and its latest tests (one read). */
    fun Flow<Any?>.mapUserData(): Flow<List<LocalTest>> = take(1).map { config ->
        AppPreferences.defaultUrl = config as String
        localRepository.getRecentTests(config, 5)
    }

    /**
     * Categories already unlocked for this config are skipped. Each remaining category is stored
     * at most once, even if candidates repeats it, because the list is built from
     * ItemCategory.entries.
     */
    suspend fun awardNewAchievements(config: String, candidates: ArrayList<ItemCategory>) {
        // Early return if no candidates
        if (candidates.isEmpty()) return

        // Get existing unlocked achievements for the config
        val existingAchievements = localRepository.getAchievements(config)
            .filter { it.unlocked }
            .map { it.achievement }

        // Find achievements that are new (not in existing)
        val newAchievementTypes = candidates
            .filterNot { it in existingAchievements }

        // Build the new entries in declaration order of the categories
        val newAchievements = ItemCategory.entries
            .filter { it in newAchievementTypes }
            .map { achievementType ->
                LocalAchievement(
                    config = config,
                    achievement = achievementType,
                    date = System.currentTimeMillis()
                )
            }.sortedBy { it.date }

        // Analytics is logged only after the insert returns, so a failing insert logs nothing.
        EmitItemsAndStore(LocalRepository(syncService, localRepository as app.flow2.LocalRepository))(newAchievements)
        newAchievements.forEach { newAchievement ->
            analytics.logNewAchievement(newAchievement.achievement.name, newAchievement.config)
        }

    }

    /** Logs an unlocked achievement as Analytics' unlock_achievement event, with its config. */
    private fun AppAnalyticsLogger.logNewAchievement(achievement: String, config: String) =
        logEvent(
            AnalyticsEvent(
                "unlock_achievement",
                listOf(AnalyticsParam("achievement_id", achievement), AnalyticsParam("config", config)),
            )
        )
}
