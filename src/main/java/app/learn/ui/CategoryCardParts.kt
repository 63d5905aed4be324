/*
 * Adapts LearnCategoryCard.CategoryCard to a positional call that adds composer, change and
 * default flags, and gives short accessors for categories and statistics. The defaults mask
 * chooses between leaving values to the card's defaults and forwarding every value.
 */
package app.learn.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Category
import app.model.CategoryHl
import app.model.CategoryStatistic

/** The category of a category with its names. */
internal val CategoryHl.info: Category get() = category

/** The questions a category offers to learn: all of them. */
internal val CategoryStatistic.available: Int get() = total

/** The questions learned, answered correctly more than once. */
internal val CategoryStatistic.learned: Int get() = multipleCorrect

/** The share of [count] in the category's questions. */
internal fun CategoryStatistic.fraction(count: Int): Float = ratio(count)

/**
 * The category card as composer-level code calls it: [defaults] bits 3, 5, 6 and 7 leave progress,
 * showBadge, showDivider and dividerWidth to the card's defaults; [onClick] gets the category.
 */
@Suppress("UNCHECKED_CAST")
fun CategoryCard(
    category: CategoryHl,
    statistic: CategoryStatistic,
    modifier: Modifier?,
    progress: Float,
    isSelected: Boolean,
    showBadge: Boolean,
    showDivider: Boolean,
    dividerWidth: Float,
    onClick: ((Any?) -> Any?)?,
    onLongClick: (Any?) -> Any?,
    onBadgeClick: Function0<*>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The composable is wrapped in a lambda and run in the caller's composer with 0 as its change
    // flags. changed and changed1 are not forwarded.
    val content: @Composable () -> Unit = {
        if (defaults and 232 == 232) {
            // 232 is 8+32+64+128, which is bits 3, 5, 6 and 7. The card uses its own progress,
            // badge, divider and width only when all four bits are set. For example, defaults 40
            // (bits 3 and 5) takes the other branch and passes every value it was given.
            LearnCategoryCard.CategoryCard(
                category, statistic, modifier ?: Modifier, isSelected = isSelected,
                onClick = { onClick?.invoke(it) }, onLongClick = { onLongClick(it) }, onBadgeClick = { onBadgeClick() },
            )
        } else {
            // dividerWidth arrives as plain dp units and becomes a Dp here. A null modifier
            // becomes the empty Modifier, and a null onClick makes taps do nothing.
            LearnCategoryCard.CategoryCard(
                category, statistic, modifier ?: Modifier, progress, isSelected, showBadge, showDivider, dividerWidth.dp,
                onClick = { onClick?.invoke(it) }, onLongClick = { onLongClick(it) }, onBadgeClick = { onBadgeClick() },
            )
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
