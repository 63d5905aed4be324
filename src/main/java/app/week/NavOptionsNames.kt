/*
 * Gives short names to NavOptionsBuilder and NavController members. The pop target id and its
 * save-state flag are both written through one NavOptionsFields.popUpTo call. Each setter passes
 * the other's current value, so setting one keeps the other.
 */
package app.week

import androidx.navigation.NavOptionsBuilder
import X3.NavOptionsFields
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

// Navigation's members under the names the week's lambdas use them by.

/** launchSingleTop. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

/** restoreState. */
var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) { restoreState = value }

/** The id of the destination to pop up to. */
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) {
        // Skipped when the id is unchanged. The current saveState is carried over, but any pop-up
        // route is replaced with null.
        if (value != popUpToId) NavOptionsFields.popUpTo(this, value, null, NavOptionsFields.saveState(this))
    }

/** Whether the state of the destinations popped is saved. */
var NavOptionsBuilder.f: Boolean
    get() = NavOptionsFields.saveState(this)
    set(value) = NavOptionsFields.popUpTo(this, popUpToId, popUpToRoute, value)

/** The controller's graph. */
fun NavController.i(): NavGraph = graph

/** Pops the back stack. */
fun NavController.r(): Boolean = popBackStack()

/** The destination of [route] in this graph, or in its parents' if [searchParents]. */
fun NavGraph.p(route: String, searchParents: Boolean): NavDestination? = findNode(route, searchParents)

/** The destination's id. */
val NavDestination.i: Int get() = id
