/*
 * Matches the navigation back stack against the top-level tabs and draws the bar and the rail of
 * those tabs. Both builders take untyped lists, sets and callbacks, cast them to the top-level
 * destination types, and pass them with the current destination to DestinationItemsLambda, which
 * emits the items inside the bar or rail scope. Each builder wraps its layout in a composable
 * lambda and runs it directly in the composer it is given.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.main.DestinationItemsLambda
import app.navigation2.TopLevelDestination

/** How the app's navigation bar and rail match the current destination with their tabs. */
object DestinationMatchKt {
    /** Whether [destination] is the tab [top] or a destination nested under it. */
    @JvmStatic
    fun isInHierarchy(destination: NavDestination?, top: TopLevelDestination): Boolean =
        destination?.hierarchy?.any { it.route?.startsWith(top.route) ?: false } ?: false

    /**
     * Invokes the composable lambda as a function of the composer and a change mask, passing 1 as
     * the mask, so a caller that holds only a Composer can run it.
     */
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, 1)

    /** The navigation bar of [destinations], the current one being [destination]. */
    @JvmStatic
    fun DestinationsBar(
        destinations: List<*>, destinationsWithUnreadResources: Set<*>, onNavigateToDestination: Function1<*, *>,
        destination: NavDestination?, modifier: Modifier?, composer: Composer, changed: Int,
    ) = compose(composer) {
        // A null modifier falls back to the default empty Modifier.
        NavigationBar(modifier ?: Modifier) {
            // Generic casts are unchecked, so a wrong element type throws only when that element
            // is used, not at the cast.
            DestinationItemsLambda(
                destinations as List<TopLevelDestination>, destinationsWithUnreadResources as Set<TopLevelDestination>,
                destination, onNavigateToDestination as (TopLevelDestination) -> Unit,
            ).invoke(this, currentComposer, 0)
        }
    }

    /** The navigation rail of [destinations], the current one being [destination]. */
    @JvmStatic
    fun DestinationsRail(
        destinations: List<*>, destinationsWithUnreadResources: Set<*>, onNavigateToDestination: Function1<*, *>,
        destination: NavDestination?, modifier: Modifier?, composer: Composer, changed: Int,
    ) = compose(composer) {
        NavigationRail(modifier ?: Modifier) {
            DestinationItemsLambda(
                destinations as List<TopLevelDestination>, destination,
                destinationsWithUnreadResources as Set<TopLevelDestination>, onNavigateToDestination as (TopLevelDestination) -> Unit,
            ).invoke(this, currentComposer, 0)
        }
    }
}
