/*
 * Gathers a content set's stored achievements and its finished recent tests, then lets
 * MappingCoroutine build the group on the caller's continuation, so the mapping may suspend.
 */
package data

import app.achievements2.AchievementGroup
import app.checkout.UserDataSource
import app.database.queries.getByConfig
import app.flow2.KindFlow
import app.flow2.MappingCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import repository.LocalRepository

/**
 * The statistic screen's achievements of a content set: all of them, its stored ones and each one
 * not stored yet as a locked placeholder (KindFlow's kind 5), split into the test and the learning
 * ones, with the share unlocked, and the scores of its latest finished tests (MappingCoroutine's
 * kind 2).
 */
class CacheHolder(val localRepository: LocalRepository, val userDataSource: UserDataSource) {

    suspend fun transform(config: Any?): AchievementGroup {
        // config must be a String and localRepository an app.flow2.LocalRepository, or these casts
        // throw ClassCastException.
        val stored = (localRepository as app.flow2.LocalRepository).achievementDao.getByConfig(config as String)
        val achievements = KindFlow(flowOf(stored), 5).first()
        // Ten tests are asked for before the unfinished ones are dropped, so the mapping may get
        // fewer than ten.
        val tests = localRepository.getRecentTests(config, 10).filter { it.isFinished() }
        return suspendCoroutineUninterceptedOrReturn { completion ->
            MappingCoroutine(3, null, 2).invoke(tests, achievements, completion)
        } as AchievementGroup
    }
}
