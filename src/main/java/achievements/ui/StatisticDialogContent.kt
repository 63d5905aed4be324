/*
 * Forwards the stored values and the receiver p1 to StatisticScreenKt.StatisticContent, passing
 * changedFlags with bit 1 set through r_2.g0. The p2 argument is not used.
 */
package achievements.ui

import L0.p_2
import L0.r_2
import Y0.o_2
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import L0.*

class StatisticDialogContent(
    val modifier: o_2,
    val statistic: Statistic,
    val achievementGroup: AchievementGroup,
    val achievements: List<*>,
    val content: (AchievementGroup) -> Unit,
    val changedFlags: Int
) : Function2<p_2, Int, Unit> {
    override fun invoke(p1: p_2, p2: Int) {
        StatisticScreenKt.StatisticContent(
            modifier,
            statistic,
            achievementGroup,
            achievements,
            content,
            p1,
            r_2.g0(changedFlags or 1)
        )
    }
}
