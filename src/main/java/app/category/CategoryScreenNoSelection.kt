/*
 * Shows the empty content while no category has been chosen.
 */
package app.category

import androidx.compose.runtime.Composable

/** The category pane's content while no category is selected (the nested nav host's start). */
object CategoryScreen {
    @Composable
    fun showNoSelection() = EmptyContent()
}
