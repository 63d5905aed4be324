/*
 * Leaves the current screen either by popping the back stack or by navigating up.
 */
package navigation

import androidx.navigation.NavController

/**
 * Goes back from the current screen: pops its entry when [popBackStack] is set, else navigates
 * up.
 */
fun NavController.navigateBack(popBackStack: Boolean) {
    if (popBackStack) popBackStack() else navigateUp()
}
