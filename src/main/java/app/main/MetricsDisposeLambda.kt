/*
 * Records the current navigation route in the window's jank-tracking state, so that metrics
 * gathered afterwards are tagged with the current screen.
 */
package app.main

import android.os.Bundle
import androidx.metrics.performance.PerformanceMetricsState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * The navigation's destination listener of the jank tracking (NavCallbacks' kind 0): each new
 * destination is put in the window's performance metrics state under "Navigation".
 */
class MetricsDisposeLambda(
    private val metricsHolder: PerformanceMetricsState.Holder,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // When no metrics state is attached, state is null and nothing is put; a destination
        // without a route is recorded as the text "null".
        metricsHolder.state?.putState("Navigation", destination.route.toString())
    }
}
