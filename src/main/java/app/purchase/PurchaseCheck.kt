package app.purchase

import androidx.navigation.NavController
import result.navigateToResult

/** Opens a finished test. */
object PurchaseCheck {
    /** Opens the result of the test [itemId]. */
    @JvmStatic
    fun openItem(navController: NavController, itemId: Long) = navController.navigateToResult(itemId)
}
