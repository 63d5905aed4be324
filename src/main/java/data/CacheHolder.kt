package data

import app.achievements2.AchievementGroup
import app.checkout.UserDataSource
import app.model.Rank
import app.model.RankLevel
import repository.LocalRepository

/**
 * The statistic screen's achievements of a content set: its stored achievements, split into the
 * test and the learning ones (the first six kinds are the test ones), with the share unlocked, and
 * the scores of its latest finished tests.
 */
class CacheHolder(val localRepository: LocalRepository, val userDataSource: UserDataSource) {

    suspend fun transform(config: Any?): AchievementGroup {
        val achievements = localRepository.getAchievements(config as String)
        val unlocked = achievements.count { it.unlocked }
        val tests = localRepository.getRecentTests(config, 10).filter { it.isFinished() }
        return AchievementGroup(
            unlocked,
            unlocked / achievements.size.coerceAtLeast(1).toFloat(),
            achievements.filter { it.achievement.ordinal <= 5 },
            achievements.filter { it.achievement.ordinal > 5 },
            tests.map { Rank(it.statistic.score.toString(), RankLevel.fromScore(it.statistic.score), it.finished) },
        )
    }
}
