/*
 * Composable lambda that calls the activity's MainNavigation when variant is 0, or
 * SecondaryNavigation for any other value, passing the controller, the Composer and the stored
 * changed flags with bit 1 set.
 */
package com.fenrorio.itheory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController

class NavHostContent(
  val activity: MainActivity,
  val navController: NavHostController,
  val changed: Int,
  val variant: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(
    p1: Composer,
    p2: Int,
  ) {
    when (variant) {
      0 -> activity.MainNavigation(navController, p1, updateChangedFlags(changed or 1))
      else -> activity.SecondaryNavigation(navController, p1, updateChangedFlags(changed or 1))
    }
  }
}
