/*
 * Finds a navigation graph's start destination, descending into nested graphs until it reaches one
 * that is not a graph.
 */
package navhelpers

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

object GraphLookup {
    /** The graph's start destination, following nested graphs to their own start. */
    @JvmStatic
    fun startNode(graph: NavGraph): NavDestination = graph.findStartDestination()
}
