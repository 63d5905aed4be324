/*
 * Navigates to the settings route, adding a voucher query argument only when one is given.
 */
package settings

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Opens the settings tab; a voucher, when given, goes with it for the voucher dialog. */
fun NavController.navigateToSettings(voucher: String?, navOptions: NavOptions?) {
    // With a null voucher the plain route is used, so the voucher argument is left unset.
    val route = if (voucher == null) "settings_route" else "settings_route?voucher=$voucher"
    navigate(route, navOptions)
}
