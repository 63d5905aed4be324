package app.main

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangedListener(val target: Any?, val kind: Int) : X3.p_2 {
    override fun a(controller: NavController, destination: NavDestination) {
        when (kind) { 0 -> {
        val onDestinationChanged = target as Function1<NavDestination, Unit>
        onDestinationChanged.invoke(destination)
        } else -> {
        // For any kind but 0 the target must be a V3.o_2; with no listener set, the change is
        // dropped.
        val metricsHolder = target as V3.o_2
        val listener = metricsHolder.state
        // If j is null, toString gives "null", which is logged as it is.
        if (listener != null) { listener.putState("Navigation", destination.route.toString()) }
        } }
    }
}
