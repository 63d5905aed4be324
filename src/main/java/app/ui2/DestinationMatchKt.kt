package app.ui2

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.navigation2.TopLevelDestination

/** How the app's navigation bar and rail match the current destination with their tabs. */
object DestinationMatchKt {
    /** Whether [destination] is the tab [top] or a destination nested under it. */
    @JvmStatic
    fun isInHierarchy(destination: NavDestination?, top: TopLevelDestination): Boolean =
        destination?.hierarchy?.any { it.route?.startsWith(top.route) ?: false } ?: false
}
