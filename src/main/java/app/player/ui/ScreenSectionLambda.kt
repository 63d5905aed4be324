/*
 * Composes one screen section picked by kind, casting data to the type that kind expects. Kind 0
 * shows a String as plain text, 1 shows an AnswerState as an icon, 2 shows a ButtonGroup as a
 * labelled row, and any other value shows an AchievementGroup as a trophies summary. If data's
 * type does not match kind, the cast throws ClassCastException.
 */
package app.player.ui

import achievements.ui.trophiesRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.achievements2.AchievementGroup
import app.model.AnswerState
import app.model.ButtonGroup
import app.strings.AppStrings

/** Secciones de una pantalla; `kind` elige cuál se compone. */
class ScreenSectionLambda(
    private val data: Any,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> Text(data as String)
            // AnswerState values other than these four compose nothing.
            1 -> when (data as AnswerState) {
                AnswerState.CORRECT -> QuestionIcon(stringResId = 1)
                AnswerState.WRONG -> QuestionIcon(stringResId = -1)
                AnswerState.SKIPPED -> QuestionIcon(stringResId = -2)
                AnswerState.PARTIAL -> QuestionIcon(stringResId = 2)
                else -> {}
            }
            // The ButtonGroup picks a string resource id, which stringResource resolves before
            // ColorTextRow shows it.
            2 -> ColorTextRow(
                stringResource(
                    when (data as ButtonGroup) {
                        ButtonGroup.SELECTED -> AppStrings.core_data_set_category_selected
                        ButtonGroup.AVAILABLE -> AppStrings.core_data_set_category_available
                        // The locked sets and the purchase card's states show the same "not purchases" string.
                        ButtonGroup.LOCKED -> AppStrings.core_data_set_category_not_purchases
                        ButtonGroup.ACTIVE, ButtonGroup.UNLOCKED -> AppStrings.core_data_set_category_not_purchases
                    },
                ),
            )
            else -> {
                // Any kind outside 0 to 2, negative ones included, lands here; the summary uses
                // the group's percent and total and the theme's primary color.
                val group = data as AchievementGroup
                ColorSummaryRow(
                    stringResource(trophiesRes),
                    percent = group.percent,
                    total = group.total,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
