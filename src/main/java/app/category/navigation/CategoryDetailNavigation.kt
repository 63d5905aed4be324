/*
 * Declares the category detail route and its content, which shows either the bare route's empty
 * content or the category screen. The screen gets the app bar callback, a fresh app bar state for
 * this route, an expanded layout on windows that are not compact, and a selection callback.
 */
package app.category.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.category.CategoryScreen
import app.ui5.NavHostContent
import appbar.AppBarActionState

/** The category detail's route. */
object CategoryDetailNavigation {
    const val route = "category_detail_route"
}

/**
 * The category detail route's content, called with an explicit composer: the category screen,
 * which publishes its app bar through [setAppBarActionState], shows its reset action when the
 * window is not compact and starts practice of the category with the chosen answer-state filter.
 */
class CategoryDetailScreenContent(
    private val setAppBarActionState: (AppBarActionState) -> Unit,
    private val onBack: () -> Any?,
    private val isCompact: Boolean,
    private val startTest: (String, Int?) -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A selection passes the category's code, not the category itself, to startTest. For
        // example, a category with code "B1" chosen with filter 2 calls startTest("B1", 2). The
        // content runs with a changed value of 1.
        val content: @Composable () -> Unit = {
            // Navigation 2.8 also resolves the bare route (the start, no category chosen) to this
            // one, without a category_id: that shows the bare route's empty content.
            if (entry.arguments?.getString("category_id") == null) NavHostContent(scope, entry)
            else CategoryScreen(
                onTopBarChange = setAppBarActionState,
                topBarState = AppBarActionState(route = CategoryDetailNavigation.route),
                isExpanded = !isCompact,
                onSelect = { category, filter -> startTest(category.category.code, filter) },
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
