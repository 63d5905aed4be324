/*
 * Provides the fixed empty content of the category route and its back action on the activity's
 * dispatcher.
 */
package app.category.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui5.NavHostContent
import androidx.activity.OnBackPressedDispatcher

/** The category detail route's fixed content: with no category chosen, the empty content. */
object CategoryRouteSingletons {
    @JvmField
    val emptyContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { NavHostContent(this, it) }
}

/** The category detail route's actions on the activity's back dispatcher: kind 1 goes back. */
class RouteLambdas(private val backTarget: OnBackPressedDispatcher, private val kind: Int) : () -> Any? {
    /**
     * Any kind other than 1 does nothing. The result is always Unit, whatever the dispatcher does.
     */
    override fun invoke(): Any? {
        if (kind == 1) backTarget.onBackPressed()
        return Unit
    }
}
