/*
 * A no-argument click handler bound to one destination, which it passes to onNavigate on every
 * call.
 */
package app.main

import app.navigation2.TopLevelDestination

/** The click of a navigation bar item (mode 0) or rail item (mode 1): navigates to its destination. */
class NavigateToDestinationAction(
    val onNavigate: (TopLevelDestination) -> Unit,
    val destination: TopLevelDestination,
    val mode: Int,
) : () -> Unit {
    override fun invoke() = onNavigate(destination)
}
