/*
 * Routes a category pick to the list-detail scaffold's detail pane. The caller's callback hears of
 * the pick first. Then either the nested controller opens the detail at once or the id is parked
 * for later. The scaffold moves to the detail pane on both paths.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package app.util

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.category.navigation.CategoryDetailNavigation

/**
 * A category chosen on the learn screen: [onCategorySelected] is told, the detail pane's nested
 * navigation opens the category's detail (replacing the one shown), or, while that navigation is
 * not set up yet (its pane was never shown), keeps the id in [pendingTopicId] for it; then the
 * scaffold shows the detail pane.
 */
fun handleCategorySelected(
    onCategorySelected: (String) -> Unit,
    nestedNavController: NavController,
    navigator: ThreePaneScaffoldNavigator<Any>,
    isNestedNavInitialized: MutableState<Boolean>,
    pendingTopicId: MutableState<String?>,
    categoryId: String,
) {
    onCategorySelected(categoryId)
    if (isNestedNavInitialized.value) {
        // The id travels as a query argument; for example, id abc gives the route followed by
        // ?category_id=abc.
        nestedNavController.navigate("${CategoryDetailNavigation.route}?category_id=$categoryId") {
            // Popping up to the nested graph's own id removes the detail entries already stacked,
            // so back does not step through earlier categories.
            popUpTo(nestedNavController.graph.id)
        }
    } else {
        // Only the latest id is kept: a second pick before the nested navigation exists overwrites
        // the first.
        pendingTopicId.value = categoryId
    }
    navigator.navigateTo(ListDetailPaneScaffoldRole.Detail)
}
