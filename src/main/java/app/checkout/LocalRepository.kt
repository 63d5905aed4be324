/*
 * Connects the achievement check to the settings, the local storage and the announcement flow.
 * saveAchievements reads the config's stored achievements and keeps the requested ones that are
 * not unlocked yet. It stamps each with the current time and passes them to EmitItemsAndStore,
 * which announces them and stores them.
 */
package app.checkout

import app.database.queries.SessionDao
import app.model.ItemCategory
import app.model.LocalAchievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/**
 * What the answers' achievement check (ObserveAchievements) works with: the selected content set
 * ([settings]), the answers given and the tests taken ([localDao], the local database's action
 * DAO), and where the achievements earned go: announced to the app (its achievement dialogs) and
 * stored in the local repository ([local]).
 */
class LocalRepository(val settings: UserDataSource, val local: app.flow2.LocalRepository) {
    val localDao: SessionDao get() = local.actionDao

    /** The achievements just unlocked, which the activity shows one dialog each. */
    val newAchievements: MutableSharedFlow<List<LocalAchievement>> get() = settings.userDataRepository.newAchievements

    /**
     * Announces and stores those of [achievements] that the config has not unlocked yet, in the
     * order the categories are declared.
     */
    suspend fun saveAchievements(config: String, achievements: List<ItemCategory>) {
        // Only unlocked stored achievements count here, so an achievement that is stored but
        // locked can be earned again.
        val unlocked = local.getAchievements(config).filter { it.unlocked }.map { it.achievement }
        // Walking ItemCategory.entries instead of the input keeps declaration order and drops
        // duplicates. For example, requesting [CORRECT_ANSWERED_50, TEST_WITHOUT_ERROR,
        // TEST_WITHOUT_ERROR] while TEST_WITHOUT_ERROR is unlocked yields only
        // CORRECT_ANSWERED_50.
        val earned = ItemCategory.entries.filter { it in achievements && it !in unlocked }
            .map { LocalAchievement(config, it, System.currentTimeMillis()) }
        EmitItemsAndStore(this)(earned)
    }
}

/** The selected content set's code, as it changes (the url the achievement check reads for). */
fun UserDataSource.observeUrl(): Flow<String> = observeUserData().map { it as String }

/**
 * A stored copy of an achievement: unlocked, as every copy is. This model keeps no achieved-at time
 * apart from its date, which stays; id 0 stands for a new row, which this model marks with no id.
 */
fun LocalAchievement.copy(achievedAt: Long?, id: Long): LocalAchievement =
    LocalAchievement(config, achievement, true, achievedAt ?: date, id.takeIf { it != 0L })
