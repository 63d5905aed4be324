/*
 * Fills a lazy grid in a fixed order, with every content entry's items rendered by GridItemContent
 * kind 0. Each entry's items share one label lookup, one tap callback and one action callback. The
 * header row and the section headers use span GridSpecs(5).
 */
package app.learn.ui2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import handlers.AdDestination
import app.cells.HeaderType
import app.cells.SectionCell
import app.grid.HeaderContent
import app.grid.ItemKeys
import app.model.StateItem
import app.specs.GridSpecs
import app.widgets.renderInlineAdSlots

/**
 * FixedGrid content: a header row, the inline ad slots, then per content
 * entry an optional section header followed by its items, and a trailing cell.
 */
class FixedGridContent(
    private val tags: ArrayList<*>,
    private val itemLabel: (Any?) -> Any?,
    private val contentItems: List<Pair<Int?, List<StateItem>>>,
    private val onTap: (Any?) -> Any?,
    private val onAction: () -> Any?
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyGridScope): Unit {
        val it = p1
        it.item(
            span = GridSpecs(5),
            contentType = HeaderType,
            content = composableLambdaInstance(-221108987, true, HeaderContent(tags, itemLabel))
                .asContent()
        )
        it.renderInlineAdSlots(AdDestination.LEARN)
        contentItems.forEach { (key, items) ->
            if (key != null) {
                it.item(
                    span = GridSpecs(5),
                    contentType = GridSpecs(9),
                    content = composableLambdaInstance(-1222238796, true, SectionCell(key, 2))
                        .asContent()
                )
            }
            // The count and the keys from ItemKeys both come from the same items list, so item
            // index n maps to the same StateItem for key, content type and content.
            it.items(
                count = items.size,
                key = ItemKeys(items, 5),
                contentType = GridSpecs(10),
                itemContent = composableLambdaInstance(
                    -482478965,
                    true,
                    GridItemContent(items, itemLabel, onTap, onAction)
                ).asContent()
            )
        }
        // The trailing cell gets no span and no content type, unlike every other item added here.
        it.item(
            content = composableLambdaInstance(1130938784, true, SectionCell(32, 1))
                .asContent()
        )
    }
}
