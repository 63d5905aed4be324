/*
 * Draws a statistic summary as a grid item: invoking the object builds a composable column and
 * runs it in the given composer. The column stacks two ItemTextContent lines built from the
 * statistic and a trophies line with the group's total.
 */
package app.ui

import achievements.ui.ItemTextContent
import achievements.ui.trophiesRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.achievements2.AchievementGroup
import app.achievements2.Statistic

/**
 * The statistic grid's summary item (kind 4): the answered and the right questions of the set with
 * their shares, and the trophies won.
 */
class StatisticGroupContent(
    private val statistic: Statistic,
    private val kind: Int,
    private val achievementGroup: AchievementGroup,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                // ItemTextContent modes 0 and 1 each draw one line of the statistic, run in the
                // current composer with a null scope.
                ItemTextContent(statistic, 0).invoke(null, currentComposer, 0)
                ItemTextContent(statistic, 1).invoke(null, currentComposer, 0)
                // The resource's text is followed by ": " and the total, so a total of 3 ends the
                // line with ": 3".
                Text(
                    text = stringResource(trophiesRes) + ": " + achievementGroup.total,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // scope and changed are not forwarded; the column always runs with 1 as its changed mask.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
