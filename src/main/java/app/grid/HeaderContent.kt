/*
 * Renders the learn grid's header as a horizontal strip of category and banner cards, and turns
 * grid indexes into item keys. HeaderContent is a grid item content function. It wraps its tags in
 * a row, unwraps each StateItem, picks a card by the item's type and sends every tap to the single
 * onSelect callback. ItemKeys reads the category code of the entry at an index.
 */
package app.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.learn.ui.LearnCategoryCard
import app.model.BannerItem
import app.model.FusedCategory
import app.model.StateItem

/**
 * The learn grid's header row: the [tags] side by side, special categories as their cards and
 * banners as a card with their title and text. A tap hands the category or banner to [onSelect].
 */
class HeaderContent(private val tags: ArrayList<*>, private val onSelect: (Any?) -> Any?) : (LazyGridItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // The row is built as a composable lambda and then run in the given composer with 0 as its
        // change flags. The scope and changed arguments are not used.
        val content: @Composable () -> Unit = {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Null tags are dropped before the row sees them, and the rest are laid out by
                // position.
                items(tags.filterNotNull()) { tag ->
                    val item = (tag as? StateItem)?.item ?: tag
                    // A tag that is neither a category nor a banner after unwrapping renders
                    // nothing.
                    if (item is FusedCategory) {
                        // onSelect gets whatever the card's own click passes, not the StateItem
                        // wrapper.
                        LearnCategoryCard.CategoryCard(
                            item.category, item.statistic, Modifier.width(280.dp), onClick = { onSelect(it) },
                        )
                    } else if (item is BannerItem) {
                        // The card has the same 280 dp width as category cards, the whole card is
                        // the tap target, and it hands the banner itself to onSelect.
                        Card(Modifier.width(280.dp).clickable { onSelect(item) }) {
                            Column(Modifier.padding(12.dp)) {
                                Text(item.title, style = MaterialTheme.typography.titleMedium)
                                Text(item.subtitle, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The key of the learn grid's item at an index, by kind: 5 the code of the entry's category. */
class ItemKeys(private val items: List<*>, private val kind: Int) : (Int) -> Any {
    /**
     * kind is not read. Every item must be a StateItem holding a FusedCategory, or the casts throw
     * ClassCastException. Lazy grid keys must be unique, so two entries with the same category
     * code would be rejected.
     */
    override fun invoke(index: Int): Any = ((items[index] as StateItem).item as FusedCategory).category.category.code
}
