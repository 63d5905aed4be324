/*
 * Exposes Navigation's hierarchy sequence as a static call.
 */
package sequences

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object Hierarchy {
    /** The destination and its parents, innermost first. */
    @JvmStatic
    fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}
