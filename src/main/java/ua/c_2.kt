/*
 * Static forwarder that returns the graph's start destination, descending through nested graphs
 * until it reaches a destination that is not a graph.
 */
package ua

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

/** Navigation's NavGraph companion under its shrunk name: y is findStartDestination. */
object c_2 {
    @JvmStatic
    fun y(graph: NavGraph): NavDestination = graph.findStartDestination()
}
