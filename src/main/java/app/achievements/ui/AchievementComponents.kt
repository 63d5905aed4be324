/*
 * Exposes achievementList with the signature that composer-level callers pass: the statistics, a
 * click callback taking an AchievementGroup, the composer and its changed flags.
 */
package app.achievements.ui

import androidx.compose.runtime.Composer
import app.achievements2.AchievementGroup
import app.achievements2.Statistic

/**
 * The achievements' composables as composer-level code calls them. Only CalendarCardContent's
 * kind 2 names [achievementList], and nothing constructs that kind; no caller tells what its rows
 * show, so it emits nothing.
 */
object AchievementComponents {
    @JvmStatic
    fun achievementList(statistics: ArrayList<Statistic>, onClick: (AchievementGroup) -> Unit, composer: Composer, changed: Int) {
    }
}
