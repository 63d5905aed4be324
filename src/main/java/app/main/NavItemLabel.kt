/*
 * Draws a navigation item's label as the text of the destination's title resource, wrapped as a
 * function of composer and change flags.
 */
package app.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.navigation2.TopLevelDestination

/**
 * The label of a navigation bar item (mode 0) or rail item (mode 1): the destination's title.
 */
class NavItemLabel(val destination: TopLevelDestination, val mode: Int) : (Composer, Int) -> Unit {
    /**
     * Built once per instance; stringResource resolves again on each composition, so the label
     * follows a locale change.
     */
    private val content: @Composable () -> Unit = { Text(stringResource(destination.titleTextId)) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
