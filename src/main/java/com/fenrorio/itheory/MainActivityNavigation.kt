/*
 * Lets restart code call the activity's navigation observers with an explicit composer and change
 * flags.
 */
package com.fenrorio.itheory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

// The activity's two navigation observers in their compiled form, as their restart lambda
// (NavHostContent) calls them: the composable with an explicit composer and change flags.

@Suppress("UNCHECKED_CAST")
fun MainActivity.MainNavigation(navController: NavHostController, composer: Composer, changed: Int) {
    // Casting the composable lambda to a function of composer and flags and then calling it runs
    // the lambda in the caller's composition, with changed passed through unchanged.
    val content: @Composable () -> Unit = { ObserveNavigation(navController) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Suppress("UNCHECKED_CAST")
fun MainActivity.SecondaryNavigation(navController: NavHostController, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { TrackNavigation(navController) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
