package common

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import settings.navigateToSettings

/** Navigation the learn home starts itself. */
object CursorColumns {
    /**
     * The selected content set is missing: opens the settings, where a set is chosen, in place of
     * the current destination ([singleTop] keeps one settings entry; [mask] is the call's defaults).
     */
    @JvmStatic
    fun navigateWithFlag(navController: NavController, singleTop: Boolean, mask: Int) {
        navController.navigateToSettings(null, NavOptions.Builder().setLaunchSingleTop(singleTop).build())
    }
}
