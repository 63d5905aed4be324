/*
 * Back-navigation callback that runs navigateBack(true) on its NavController when invoked.
 */
package app.navigation2

import androidx.navigation.NavController
import navigation.navigateBack

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateBack(true)
    }

}
