/*
 * Captures every argument SearchBar takes so the object can be invoked later as composable
 * content; invoke forwards them unchanged.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.SearchBar

class SearchBarContent(
    private val searchQuery: String,
    private val onSearchQueryChanged: (String) -> Unit,
    private val onSearchTriggered: (String) -> Unit,
    private val onBackClick: () -> Unit,
    private val colors: Modifier,
    private val active: Boolean,
    private val enabled: Boolean,
    private val isVisible: Int,
    private val onItemSelected: (Any) -> Unit,
    private val onDone: (Any, Any, Any) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Passes the ten fields by position, with onDone cast to a composable ColumnScope lambda
        // for the last slot.
        SearchBar(searchQuery, onSearchQueryChanged, onSearchTriggered, onBackClick, colors, active, enabled, isVisible, onItemSelected, onDone as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
    }
}
