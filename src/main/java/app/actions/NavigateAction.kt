/*
 * Wraps a navigation in a two-argument callback; each call, whatever its arguments, opens the deep
 * link built for the fixed destination.
 */
package app.actions

import android.net.Uri
import androidx.navigation.NavController
import app.content.query.AppUtils
import app.routes.Destination

/** Opens [destination] through the navigation graph's deep link (kind 1, the only one built here). */
class NavigateAction(private val navController: NavController, private val destination: Destination, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        navController.navigate(Uri.parse(AppUtils.buildDeepLink(destination)))
        // Unit is returned so callers that expect a value get one.
        return Unit
    }
}
