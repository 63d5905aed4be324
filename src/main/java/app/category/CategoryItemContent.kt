/*
 * Builds the answer-state filter menu for one category from a CategoryStatistic. It creates six
 * fixed entries, one "all" entry plus one per answer state, each with its count as badge and an
 * integer id. It drops entries whose count is not positive, trims a short list, and hands the
 * result to CategoryActionMenu with transparent colors. A tap calls onClick with the current
 * selection and the entry's id, the same callback shape CategoryCard uses with Int.MAX_VALUE.
 */
package app.category

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.model.CategoryHl
import app.model.CategoryStatistic
import app.theme.AppTheme
import app.ui.ActionMenuItem
import app.ui.ArrowBackIcons
import app.ui2.CategoryActionMenu

// Menu of answer-state filters; only states with at least one question are listed.
@Composable
internal fun CategoryItemContent(
    selection: CategoryHl,
    counts: CategoryStatistic,
    onClick: (CategoryHl, Int) -> Unit
) =
    CategoryActionMenu(
        listOf(
            ActionMenuItem(
                icon = ArrowBackIcons.CategoryAll,
                title = stringResource(menuAll),
                badge = counts.total,
                categoryId = Int.MAX_VALUE,
                iconContainerColor = MaterialTheme.colorScheme.tertiaryContainer,
                iconTint = MaterialTheme.colorScheme.onTertiaryContainer
            ),
            ActionMenuItem(
                icon = ArrowBackIcons.CategoryMultipleIncorrect,
                title = stringResource(menuMultipleIncorrect),
                badge = counts.multipleIncorrect,
                categoryId = -2,
                iconContainerColor = AppTheme.colors.errorLight,
                iconTint = AppTheme.colors.onError
            ),
            ActionMenuItem(
                icon = ArrowBackIcons.CategoryIncorrect,
                title = stringResource(menuIncorrect),
                badge = counts.incorrect,
                categoryId = -1,
                iconContainerColor = AppTheme.colors.incorrectLight,
                iconTint = AppTheme.colors.onIncorrect
            ),
            ActionMenuItem(
                icon = ArrowBackIcons.CategoryCorrect,
                title = stringResource(menuCorrect),
                badge = counts.correct,
                categoryId = 1,
                iconContainerColor = AppTheme.colors.successLight,
                iconTint = AppTheme.colors.onSuccess
            ),
            ActionMenuItem(
                icon = ArrowBackIcons.CategoryMultipleCorrect,
                title = stringResource(menuMultipleCorrect),
                badge = counts.multipleCorrect,
                categoryId = 2,
                iconContainerColor = AppTheme.colors.multipleCorrectLight,
                iconTint = AppTheme.colors.onMultipleCorrect
            ),
            ActionMenuItem(
                icon = ArrowBackIcons.CategoryUnanswered,
                title = stringResource(menuUnanswered),
                badge = counts.unanswered,
                categoryId = 0,
                iconContainerColor = AppTheme.colors.neutralLight,
                iconTint = AppTheme.colors.onNeutral
            )
        )
            .filter { it.badge > 0 }
            .let { items ->
                // With two or fewer entries the "all" entry duplicates the remaining one.
                if (items.size <= 2)
                    // takeLast(size - 1) drops the first entry left after filtering, which is the
                    // "all" entry whenever total is positive. For example, [all 4, correct 4]
                    // becomes [correct 4], and a lone [all 4] becomes an empty menu.
                    items.takeLast(items.size - 1)
                else items
            },
        { item ->
            onClick(selection, item.categoryId)
        },
        Color.Transparent,
        Color.Transparent
    )
