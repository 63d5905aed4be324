package data

import app.achievements2.AchievementGroup
import app.checkout.UserDataSource
import app.flow2.MappingCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import repository.LocalRepository

/**
 * The statistic screen's achievements of a content set: its stored achievements, split into the
 * test and the learning ones, with the share unlocked, and the scores of its latest finished tests
 * (MappingCoroutine's kind 2).
 */
class CacheHolder(val localRepository: LocalRepository, val userDataSource: UserDataSource) {

    suspend fun transform(config: Any?): AchievementGroup {
        val achievements = localRepository.getAchievements(config as String)
        val tests = localRepository.getRecentTests(config, 10).filter { it.isFinished() }
        return suspendCoroutineUninterceptedOrReturn { completion ->
            MappingCoroutine(3, null, 2).invoke(tests, achievements, completion)
        } as AchievementGroup
    }
}
