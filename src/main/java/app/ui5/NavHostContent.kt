package app.ui5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.category.CategoryScreen

//  NavHostContent — content of a NavHost composable route.
//  The scope and back stack entry are provided by NavHost.

object NavHostContent {

    /**
     * Every visit to this route renders the category screen's no-selection content, whatever the
     * entry holds.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        CategoryScreen.showNoSelection()
    }
}
