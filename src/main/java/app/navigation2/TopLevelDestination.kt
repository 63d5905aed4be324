/*
 * Declares the four navigation-bar and rail tabs. Each pairs a route string with a rounded icon
 * for its selected state and an outlined icon for its unselected state. Each also carries the Int
 * resource id of its label, not the text.
 */
package app.navigation2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.Quiz
import androidx.compose.material.icons.outlined.School
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.Quiz
import androidx.compose.material.icons.rounded.School
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import app.strings.AppStrings

/**
 * The top-level destinations, the tabs of the navigation bar and rail: each with its route, its
 * icons when selected and not, and its label.
 */
enum class TopLevelDestination(
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val titleTextId: Int,
) {
    /**
     * entries lists the tabs in declaration order, so LEARN comes first and SETTINGS last.
     */
    LEARN("learn_route", Icons.Rounded.School, Icons.Outlined.School, AppStrings.core_data_learn_title),
    TEST("test_route", Icons.Rounded.Quiz, Icons.Outlined.Quiz, AppStrings.core_data_test_title),
    STATISTIC("statistic_route", Icons.Rounded.BarChart, Icons.Outlined.BarChart, AppStrings.core_data_statistic_title),
    /**
     * Routes are plain strings without arguments, so a tab's route can be navigated to as it
     * stands.
     */
    SETTINGS("settings_route", Icons.Rounded.Settings, Icons.Outlined.Settings, AppStrings.core_data_settings_title),
}
