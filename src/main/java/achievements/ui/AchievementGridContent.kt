/*
 * Adds entries to p1 in a fixed order: statistic group content, the summary item, the card
 * content, an ad item for the STATISTIC destination, up to four optional list sections, and
 * finally the purchase items. An optional section is skipped whole when its list is empty, so a
 * header never appears without items. Scores and achievements are added through p1.k0 with a
 * count, a ListItemGetter and an AchievementListItemContent. Test and learn achievements go
 * through StatisticScreenKt.addAchievementItems instead. openDialog is used only by
 * StatisticCardContent.
 */
package achievements.ui

import L0.f0_2
import T0.b_2
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import app.search2.ListItemGetter
import app.ui.StatisticGroupContent
import app.ui2.AdContentRenderer
import purchase.PurchaseCheck
import handlers.AdDestination
import com.google.android.gms.internal.measurement.S_2
import n0.e_2
import L0.*

// Fills the statistic grid: header items, ad, scores, achievements and the achievement lists
class AchievementGridContent(
    val achievementGroup: AchievementGroup,
    val achievements: List<*>,
    val statistic: Statistic,
    val openDialog: f0_2<Boolean>
) : Function1<e_2, Unit> {
    override operator fun invoke(p1: e_2) {
        val statisticContent = StatisticGroupContent(statistic, 4, achievementGroup)
        S_2.o(p1, b_2(statisticContent, -2043497769, true))
        S_2.o(p1, StatisticItems.summaryItem)
        val cardContent = StatisticCardContent(statistic, achievementGroup, openDialog, 1)
        S_2.o(p1, b_2(cardContent, -56294881, true))
        AdContentRenderer.addAdItem(p1, AdDestination.STATISTIC)

        val scores = achievementGroup.scores
        if (scores.isNotEmpty()) {
            S_2.o(p1, StatisticItems.scoresHeader)
            val size = scores.size
            // Scores use ListItemGetter kind 4 and AchievementListItemContent kind 1, while the
            // achievements list below uses 3 and 0. Both lists pass the same number to b_2.
            val keyGetter = ListItemGetter(scores, 4)
            val itemContent = AchievementListItemContent(scores, 1)
            // The list size is the item count for k0, so three scores give three entries keyed
            // through keyGetter.
            p1.k0(size, null, keyGetter, null, b_2(itemContent, -886456479, true))
        }

        if (achievements.isNotEmpty()) {
            S_2.o(p1, StatisticItems.achievementsHeader)
            val size = achievements.size
            val keyGetter = ListItemGetter(achievements, 3)
            val itemContent = AchievementListItemContent(achievements, 0)
            p1.k0(size, null, keyGetter, null, b_2(itemContent, -886456479, true))
        }

        // Test and learn achievements use the shared helper rather than k0, but still get their
        // own header first.
        val testAchievements = achievementGroup.testAchievements
        if (testAchievements.isNotEmpty()) {
            S_2.o(p1, StatisticItems.testAchievementsHeader)
            StatisticScreenKt.addAchievementItems(p1, testAchievements)
        }

        val learnAchievements = achievementGroup.learnAchievements
        if (learnAchievements.isNotEmpty()) {
            S_2.o(p1, StatisticItems.learnAchievementsHeader)
            StatisticScreenKt.addAchievementItems(p1, learnAchievements)
        }

        // Runs last and without a condition, so purchase items always follow every other section.
        PurchaseCheck.addItems(p1)
    }
}
