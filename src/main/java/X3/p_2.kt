/*
 * Adapts the destination-changed callback to a two-argument method a.
 */
package X3

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** androidx.navigation.NavController.OnDestinationChangedListener, whose callback the app names a. */
interface p_2 : NavController.OnDestinationChangedListener {
    fun a(controller: NavController, destination: NavDestination)

    /**
     * The arguments Bundle is dropped, so a never sees destination arguments.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
        a(controller, destination)
}
