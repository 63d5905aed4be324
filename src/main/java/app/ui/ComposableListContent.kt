/*
 * Holds a list, a click handler and two colors so that invoking the object renders ComposableList
 * with them, letting the call be passed around as composable content.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.ComposableList

class ComposableListContent(
    private val items: List<Any>,
    private val onClick: (Int) -> Unit,
    private val primaryColor: Color,
    private val secondaryColor: Color
)   : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposableList(items, onClick, primaryColor, secondaryColor)
    }
}
