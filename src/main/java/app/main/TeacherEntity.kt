/*
 * Draws a navigation item's icon, wrapped as a function of composer and change flags. The selected
 * or unselected icon is fixed by the flag passed at construction.
 */
package app.main

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation2.TopLevelDestination

/**
 * The icon of a navigation bar item (mode 0) or rail item (mode 1): the destination's selected
 * icon while its route is in the hierarchy, else its unselected one.
 */
class TeacherEntity(val destination: TopLevelDestination, val selected: Boolean, val mode: Int) :
    (Composer, Int) -> Unit {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    private val content: @Composable () -> Unit = {
        Icon(if (selected) destination.selectedIcon else destination.unselectedIcon, contentDescription = null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
