/*
 * Turns route strings into navigation and wraps a few screen actions. navigateToRoute sends
 * app-marked routes to settings, to the Play Store or to a NavController deep link, and sends http
 * links to LinkActions with the held scope and request code. onNavigation feeds it from banners.
 * The other methods pass action-bar state to learnStateHandler, open practice in learn mode, or
 * show an AlertDialog.
 */
package app.navigation2

import appbar.AppBarActionState as ActionBarState
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import deeplink.DeepLinkTarget
import app.ui2.LinkActions
import logging.AppLog as Logger
import app.test.model.LearningMode as PracticeMode
import practice.navigateToPractice
import settings.navigateToSettings
import store.StoreLauncher
import app.content.query.AppUtils
import kotlinx.coroutines.CoroutineScope

class AppNavigator(
    val navController: NavController,
    private val context: Context,
    private val customTabLauncher: CoroutineScope,
    private val customTabRequestCode: Int,
    private val dialogHandler: (String, String?, String?) -> Unit,
    private val learnStateHandler: (ActionBarState, String) -> Unit,
) {


    fun navigateToRoute(route: String) {
        Logger.debug("Navigate to $route")

        // Routes carrying the app marker are handled in-app, http links are opened externally.
        if (route.contains("de_boat_standardDefault")) {

            // Only an exact settings link without query values takes this path. It pops the
            // current destination inclusively and opens settings with no voucher.
            if (route == AppUtils.buildDeepLink(DeepLinkTarget.SETTINGS)) {
                // Falls back to the graph's start destination when no destination is shown yet.
                val popUpToId = navController.currentDestination?.id ?: navController.graph.startDestinationId
                navController.navigateToSettings(
                    null,
                    NavOptions.Builder().setPopUpTo(popUpToId, true).build()
                )
                return
            }


            // Matched with contains, so the link may carry a packagename query value. Without one,
            // the fallback package opens.
            if (route.contains(AppUtils.buildDeepLink(DeepLinkTarget.PLAY_STORE))) {
                StoreLauncher(context, 2).openPlayStore(
                    Uri.parse(route).getQueryParameter("packagename") ?: "com.example.learnapp"
                )
                return
            }


            // navigate(Uri) throws IllegalArgumentException when no destination matches the link.
            navController.navigate(Uri.parse(route))
            return
        }

        if (route.contains("http")) {
            LinkActions.open(context, customTabLauncher, route, customTabRequestCode)
            return
        }


    }

    fun openLearnRoute(state: ActionBarState) {
        learnStateHandler.invoke(state, "learn_route")
    }



    fun openPracticeRoute(category: String, integer: Int?) {
        navController.navigateToPractice(PracticeMode.LEARN, category, integer)
    }

    /** A tapped banner's link ([route], a route string) goes through [navigateToRoute]. */
    fun onNavigation(route: Any?) {
        // route must be a non-null String, or the cast throws.
        navigateToRoute(route as String)
    }

    /** A plain dialog with [title] and, when given, [text], closed by its OK button. */
    fun showDialog(title: String, text: String?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }





}
