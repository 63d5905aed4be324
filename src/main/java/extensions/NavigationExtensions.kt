/*
 * Static forwarders for Java callers. Each method hands its arguments unchanged to AppUtils or to
 * Branch's PrefHelper, returns their result and keeps no state.
 */
package extensions

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.content.query.AppUtils
import com.fenrorio.itheory.core.ui.util.DialogsType
import deeplink.DeepLinkTarget
import io.branch.referral.PrefHelper

/**
 * Navigation helpers under another name: the dialog route and the app's links (AppUtils), and
 * Branch's debug log of the session start (PrefHelper.Debug).
 */
object NavigationExtensions {
    @JvmStatic
    fun navigateToDialog(navigator: NavController, type: DialogsType, any: String?, options: NavOptions?) =
        AppUtils.navigateToDialog(navigator, type, any, options)

    /**
     * The vararg is spread again with *, so AppUtils.buildDeepLink receives the name and value
     * pairs as its own varargs, in the same order.
     */
    @JvmStatic
    fun buildRoute(target: DeepLinkTarget, vararg queryParams: Pair<String, Any?>): String =
        AppUtils.buildDeepLink(target, *queryParams)

    @JvmStatic
    fun logBranch(message: String) = PrefHelper.Debug(message)
}
