/*
 * Callback that pops its NavController's back stack when invoked, discarding the Boolean result.
 */
package app.navigation2

import androidx.navigation.NavController

internal class PopBackStackReference(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
