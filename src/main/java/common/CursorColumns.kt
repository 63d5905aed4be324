/*
 * Opens the settings screen with options that depend on whether the learn screen is the current
 * destination.
 */
package common

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import settings.navigateToSettings

/** Navigation the learn home starts itself. */
object CursorColumns {
    /**
     * The selected content set is missing: opens the settings, where a set is chosen, in place of
     * the current destination, the learn home, whose view model goes with it: once a set is chosen,
     * the learn tab opens a new one ([singleTop] keeps one settings entry; [mask] is the call's
     * defaults). While another screen (the onboarding) stands over the learn home, it stays.
     */
    @JvmStatic
    fun navigateWithFlag(navController: NavController, singleTop: Boolean, mask: Int) {
        // Only the exact route learn_route counts; any other current destination, or none, leaves
        // the back stack as it is.
        val learn = navController.currentDestination?.takeIf { it.route == "learn_route" }
        val options = NavOptions.Builder().setLaunchSingleTop(singleTop)
        // The inclusive pop removes the learn entry itself, so a stack of home then learn becomes
        // home then settings.
        if (learn != null) options.setPopUpTo(learn.id, true)
        navController.navigateToSettings(null, options.build())
    }
}
