/*
 * Runs one app bar action of the learn home, chosen by the kind given at construction, and casts
 * the target to the type that action needs.
 */
package app.category

import app.content.query.AppUtils
import app.learn.ui2.ExamViewModel
import app.navigation2.AppNavigator
import deeplink.DeepLinkTarget

/**
 * An app bar action of the learn home, by kind: 2 (log in) opens the settings, 3 goes back,
 * 4 opens the rating dialog, all through the [target] navigator; 5 (admin) switches the admin
 * mode of the [target] view model's categories.
 */
class ScreenActionFunction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 2, 3 or 4 takes the view-model branch. A target of the wrong type
        // for its kind throws ClassCastException.
        when (kind) {
            2 -> (target as AppNavigator).navigateToRoute(AppUtils.buildDeepLink(DeepLinkTarget.SETTINGS))
            3 -> (target as AppNavigator).navController.popBackStack()
            4 -> (target as AppNavigator).navigateToRoute(AppUtils.buildDeepLink(DeepLinkTarget.DIALOG, "type" to "RATING"))
            else -> (target as ExamViewModel).isWebAppStream.let { it.value = !it.value }
        }
    }
}
