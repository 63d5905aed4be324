/*
 * Starts background work on navigation changes, but only when the new route differs from the last
 * one seen. The last route is kept in a shared reference that every call reads and then
 * overwrites.
 */
package com.fenrorio.itheory

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationChangeListener(
    private val lastDestination: Ref.ObjectRef<Any?>,
    private val activity: MainActivity,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // A kind of 0 loads a learn ad on any route change. Any other kind runs PracticeTask only
        // when leaving a route containing practice_route.
        when (kind) {
            0 -> {
                if (lastDestination.element != destination.route) {
                    // Launched in the activity's lifecycle scope, so the load is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        AdRepositoryLearnTask(activity).run()
                    }
                }
                // Stored after the comparison so the next call compares against this route.
                // Navigating to the same route again launches nothing.
                lastDestination.element = destination.route
            }

            else -> {
                if (lastDestination.element != destination.route) {
                    // The cast requires the stored value to be a String or null.
                    val old = lastDestination.element as String?

                    if (old != null && old.contains("practice_route")) {
                        // This standalone IO scope is not tied to the activity's lifecycle.
                        CoroutineScope(Dispatchers.IO)
                            .launch {
                                PracticeTask(activity).run()
                            }
                    }
                }
                lastDestination.element = destination.route
            }
        }
    }
}
