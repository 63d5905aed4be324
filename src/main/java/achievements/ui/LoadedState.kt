/*
 * Holds everything the statistic screen draws once loaded: the statistic, the admin flag, an
 * achievement group and an optional score-rank list.
 */
package achievements.ui

import app.achievements2.AchievementGroup
import app.achievements2.Statistic

data class LoadedState(
    val statistic: Statistic,
    val admin: Boolean,
    val achievementGroup: AchievementGroup,
    val scoreRank: List<Any>?,
) : UiState {
    override fun toString(): String =
        "Loaded(statistic=$statistic, admin=$admin, achievementGroup=$achievementGroup, scoreRank=$scoreRank)"
}
