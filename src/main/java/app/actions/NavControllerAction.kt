/*
 * Adapts a three-argument dialog callback to the navigation host's dialog opener, finding the
 * dialog type from its name.
 */
package app.actions

import androidx.navigation.NavController
import com.fenrorio.itheory.core.ui.util.DialogsType
import dialogs.navigateToDialog

/**
 * The navigation host's dialog opener (kind 1): opens the dialog route of the dialog type named by
 * the first argument, with the second as its argument; the dialog route takes no third.
 */
class NavControllerAction(private val navController: NavController, private val kind: Int) : (String, String?, String?) -> Unit {
    override fun invoke(type: String, any: String?, extra: String?) {
        // valueOf throws IllegalArgumentException when the name matches no DialogsType constant.
        navigateToDialog(navController, DialogsType.valueOf(type), any, null)
    }
}
