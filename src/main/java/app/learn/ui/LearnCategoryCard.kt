/*
 * Builds a category's learning card: it derives a subtitle, a badge text and icon, and a pair of
 * colours from the category code and its statistics, then passes them all to LearnCard. Codes "0",
 * "98" and "99" get their own texts or colours. Other categories are judged by how correct plus
 * learned compares with total, and by whether available falls short of total. Calling the object
 * directly forwards to CategoryCard with default styling. One remembered lambda sends each tap
 * either to onBadgeClick or to onClick.
 */
package app.learn.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import categories.LearnCard
import coredata.R
import icons.AppIcons
import app.model.CategoryHl as Category
import app.model.CategoryStatistic
import theme.appColors
import utils.getStartIcon
import kotlin.math.roundToInt

object LearnCategoryCard {

    /** The card of a category (as the category detail shows it): a tap hands on the category. */
    @Composable
    operator fun invoke(categoryHl: Category, statistic: CategoryStatistic, progress: Float, onClick: (Category) -> Unit) =
        CategoryCard(categoryHl, statistic, progress = progress, onClick = onClick)

    /**
     * String resource ids read through the LocalContext. The category, default and learn-coach
     * subtitles take one number as a format argument.
     */
    val categorySubtitleRes = R.string.core_data_learn_category_subtitle
    val defaultSubtitleRes = R.string.core_data_learn_category_subtitle_default
    val learnCoachSubtitleRes = R.string.core_data_learn_category_learncoach_subtitle
    val repetitionSubtitleRes = R.string.core_data_learn_category_repetition_subtitle
    val favoritesSubtitleRes = R.string.core_data_learn_category_favorites_subtitle
    val completedCardRes = R.string.core_data_learn_card_completd

    @Composable
    fun CategoryCard(
        category: Category,
        categoryStatistic: CategoryStatistic,
        modifier: Modifier = Modifier,
        progress: Float = 2.1f,
        isSelected: Boolean = false,
        showBadge: Boolean = true,
        showDivider: Boolean = false,
        dividerWidth: Dp = remember(isSelected) { if (isSelected) 0.5.dp else 0.dp },
        onClick: (Category) -> Unit,
        onLongClick: (Category) -> Unit = {},
        onBadgeClick: () -> Unit = {}
    ) {
        val context = LocalContext.current

        val info = category.info
        val available = categoryStatistic.available
        val learned = categoryStatistic.learned
        val correct = categoryStatistic.correct
        val total = categoryStatistic.total
        val code = info.code

        // Determine subtitle by category code
        val subtitle = remember(category, categoryStatistic) {
            if (code == "0") {
                context.getString(learnCoachSubtitleRes, total)
            } else if (code == "99") {
                context.getString(repetitionSubtitleRes)
            } else if (code == "98") {
                context.getString(favoritesSubtitleRes)
            } else if (correct + learned > 0) {
                context.getString(categorySubtitleRes, correct + learned)
            } else {
                context.getString(defaultSubtitleRes, available)
            }
        }

        // Badge text and icon
        val (badgeText, badgeIcon) = remember(category, categoryStatistic) {
            if (code == "98") {
                Pair(total.toString(), AppIcons.Favorites)
            } else if (code == "99") {
                Pair(total.toString(), AppIcons.Repetition)
            } else if (correct + learned == total) {
                Pair(context.getString(completedCardRes), AppIcons.Completed)
            } else if (correct + learned > 0 || available < total) {
                Pair("${(categoryStatistic.fraction(correct + learned) * 100f).roundToInt()}%", AppIcons.Progress)
            } else {
                Pair("", AppIcons.Progress)
            }
        }

        // Container and content colors
        val (beginColor, endColor) = if (code == "99") {
            Pair(appColors().repetitionContainer, appColors().onRepetitionContainer)
        } else if (code == "98") {
            Pair(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)
        } else {
            if (correct + learned == total) {
                Pair(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer)
            } else {
                Pair(appColors().categoryContainer, appColors().onCategoryContainer)
            }
        }

        val cardModifier = modifier.testTag("category_card") // Add test tag for automated testing
        val startIcon = getStartIcon(category)
        val title = category.localizedName()

        // False only in the last badge branch: nothing correct or learned, nothing locked and not
        // complete.
        val hasBadge = remember(badgeText) { badgeText.length > 0 }
        // available < total is the same test that, on its own, gives a percentage badge above.
        val isLocked = remember(categoryStatistic) { available < total }
        val ratios = remember(categoryStatistic) { categoryStatistic.getRatios() }
        // Follows showBadge, not showDivider, so a shown badge always gets a 1.dp divider
        // thickness.
        val dividerThickness = remember(showBadge) { if (showBadge) 1.dp else 0.dp }
        // LearnCard reports through the Boolean whether the badge was tapped. Remembering the
        // lambda keeps the same instance across recompositions until a key changes.
        val onCardClick = remember(onClick, category, categoryStatistic, onBadgeClick) {
            { badgeClicked: Boolean ->
                if (badgeClicked) onBadgeClick() else onClick(category)
            }
        }

        // The first eleven arguments are positional, so they must stay in the order LearnCard
        // declares its parameters.
        LearnCard(
            info.code,
            startIcon,
            cardModifier,
            ratios,
            badgeText,
            title,
            subtitle,
            badgeIcon,
            hasBadge,
            isLocked,
            isSelected,
            showDivider = showDivider,
            progress = progress,
            dividerThickness = dividerThickness,
            dividerLength = dividerWidth,
            beginColor = beginColor,
            endColor = endColor,
            onLongClick = onLongClick,
            onClick = onCardClick
        )
    }
}
