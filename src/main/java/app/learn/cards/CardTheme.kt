/*
 * Holds the string resources for a test card's labels and grade names, and picks a card's
 * foreground and background colors from a test's state. A finished test is colored by the ordinal
 * of its statistic level, and an unfinished one gets the pending and neutral colors. cardColors is
 * composable because it reads AppTheme.colors.
 */
package app.learn.cards

import app.model.LocalTest
import app.strings.AppStrings
import app.theme.AppTheme
import app.theme.gradeColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object CardTheme {

    val failedRes = AppStrings.core_data_test_card_failed

    val badRes = AppStrings.core_data_test_card_bad

    val goodRes = AppStrings.core_data_test_card_good

    val perfectRes = AppStrings.core_data_test_card_perfect

    val questionRes = AppStrings.core_data_test_card_question

    val timeRes = AppStrings.core_data_test_card_time

    val ptsRes = AppStrings.core_data_test_card_pts

    val eptsRes = AppStrings.core_data_test_card_epts

    val scoreRes = AppStrings.core_data_test_card_score


    @Composable
    fun LocalTest.cardColors(): Pair<Color, Color> {
        return if (isFinished()) {
            // both colors are picked by the position of the grade
            val ordinal = statistic.level.ordinal
            val foreground = AppTheme.colors.gradeColors()[ordinal]
            // This array is indexed by the same ordinal as the foreground: 0 gives failed, 1 bad,
            // 2 good, 3 perfect and 4 neutral.
            val backgrounds = arrayOf(
                AppTheme.colors.failed,
                AppTheme.colors.bad,
                AppTheme.colors.good,
                AppTheme.colors.perfect,
                AppTheme.colors.neutral
            )
            Pair(foreground, backgrounds[ordinal])
        } else {
            Pair(AppTheme.colors.pending, AppTheme.colors.neutral)
        }
    }
}
