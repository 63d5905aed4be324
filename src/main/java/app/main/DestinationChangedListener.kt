package app.main

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.metrics.performance.PerformanceMetricsState.Holder

class DestinationChangedListener(val target: Any?, val kind: Int) : X3.p_2 {
    override fun a(controller: NavController, destination: NavDestination) {
        when (kind) { 0 -> {
        val onDestinationChanged = target as Function1<NavDestination, Unit>
        onDestinationChanged.invoke(destination)
        } else -> {
        // For any kind but 0 the target must be a Holder; with no listener set, the change is
        // dropped.
        val metricsHolder = target as Holder
        val listener = metricsHolder.state
        // If j is null, toString gives "null", which is logged as it is.
        if (listener != null) { listener.putState("Navigation", destination.route.toString()) }
        } }
    }
}
