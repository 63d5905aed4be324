/*
 * Maps each achievement kind to its title and subtitle string resources through when expressions
 * over ItemCategory. These must be exhaustive, so a new category doesn't compile until both
 * mappings name it, and the two mappings must keep the same pairing. imageUrl is fixed at null.
 */
package app.dialog

import app.model.ItemCategory
import app.model.LocalAchievement
import app.strings.AppStrings

/** The achievement's title, a string resource. */
val LocalAchievement.title: Int
    get() = when (achievement) {
        ItemCategory.TEST_5_IN_ROW_WITHOUT_ERROR -> AppStrings.core_data_achievement_title_test_5_in_row_without_error
        ItemCategory.TEST_3_WITHOUT_ERROR -> AppStrings.core_data_achievement_title_test_3_without_error
        ItemCategory.TEST_WITHOUT_ERROR -> AppStrings.core_data_achievement_title_test_without_error
        // Resource names are written out for each constant rather than built from its name,
        // because several differ from the constant, such as this one ending in completed.
        ItemCategory.TEST_3_IN_ROW_SUCCESSFULL_COMPLETED -> AppStrings.core_data_achievement_title_test_3_in_row_completed
        ItemCategory.TEST_3_WITH_MORE_THAN_95_PERCENT -> AppStrings.core_data_achievement_title_test_3_with_more_that_95_percent
        ItemCategory.TEST_WITHIN_10_MINUTES -> AppStrings.core_data_achievement_title_test_within_10_minutes
        ItemCategory.CORRECT_ANSWERED_50 -> AppStrings.core_data_achievement_title_correct_answered_50
        ItemCategory.CORRECT_ANSWERED_250 -> AppStrings.core_data_achievement_title_correct_answered_250
        // The three in-a-row answer kinds differ only in the number in their name (25, 10, 5), and
        // each has its own title resource.
        ItemCategory.CORRECT_ANSWERED_IN_ROW_25 -> AppStrings.core_data_achievement_title_correct_answered_in_row_25
        ItemCategory.CORRECT_ANSWERED_IN_ROW_10 -> AppStrings.core_data_achievement_title_correct_answered_in_row_10
        ItemCategory.CORRECT_ANSWERED_IN_ROW_5 -> AppStrings.core_data_achievement_title_correct_answered_in_row_5
    }

/** What the achievement asks for, a string resource paired with its title. */
val LocalAchievement.subtitle: Int
    get() = when (achievement) {
        // Each subtitle uses the same resource suffix as the title for that constant, so a new
        // category needs a matching pair of title and subtitle strings.
        ItemCategory.TEST_5_IN_ROW_WITHOUT_ERROR -> AppStrings.core_data_achievement_subtitle_test_5_in_row_without_error
        ItemCategory.TEST_3_WITHOUT_ERROR -> AppStrings.core_data_achievement_subtitle_test_3_without_error
        ItemCategory.TEST_WITHOUT_ERROR -> AppStrings.core_data_achievement_subtitle_test_without_error
        ItemCategory.TEST_3_IN_ROW_SUCCESSFULL_COMPLETED -> AppStrings.core_data_achievement_subtitle_test_3_in_row_completed
        ItemCategory.TEST_3_WITH_MORE_THAN_95_PERCENT -> AppStrings.core_data_achievement_subtitle_test_3_with_more_that_95_percent
        ItemCategory.TEST_WITHIN_10_MINUTES -> AppStrings.core_data_achievement_subtitle_test_within_10_minutes
        ItemCategory.CORRECT_ANSWERED_50 -> AppStrings.core_data_achievement_subtitle_correct_answered_50
        ItemCategory.CORRECT_ANSWERED_250 -> AppStrings.core_data_achievement_subtitle_correct_answered_250
        ItemCategory.CORRECT_ANSWERED_IN_ROW_25 -> AppStrings.core_data_achievement_subtitle_correct_answered_in_row_25
        ItemCategory.CORRECT_ANSWERED_IN_ROW_10 -> AppStrings.core_data_achievement_subtitle_correct_answered_in_row_10
        ItemCategory.CORRECT_ANSWERED_IN_ROW_5 -> AppStrings.core_data_achievement_subtitle_correct_answered_in_row_5
    }

/** The achievement's picture; the app ships none, so the dialog shows the texts only. */
val LocalAchievement.imageUrl: String?
    get() = null
