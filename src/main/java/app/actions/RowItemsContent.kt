/*
 * Fills a lazy list with one item per entry of a row model, each built by the calendar card
 * composable with the row actions.
 */
@file:Suppress("UNCHECKED_CAST")

package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.models.RowActions
import app.models.RowModel
import app.ui.CalendarCardContent

/** One item per text of [model], each a choice that hands its text to [actions] (CalendarCardContent kind 3). */
class RowItemsContent(private val model: RowModel, private val kind: Int, private val actions: RowActions) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        // The scope must be a LazyListScope; any other value makes the cast throw.
        val list = scope as LazyListScope
        list.items(model.size) { index ->
            val content = CalendarCardContent(actions, 3, model[index]) as @Composable LazyItemScope.() -> Unit
            content()
        }
    }
}
