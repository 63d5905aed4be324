/*
 * Composer-level renderings of content: a single block as a line of text, and a list of items as
 * cards stacked in a column.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.content.ContentBlock
import app.learn.cards.Dimens

/**
 * A content block's item, as composer-level code calls it: its text, bold while [highlighted];
 * [onClick], when given, runs on a tap. [default] is the mask of the arguments left at their
 * defaults.
 */
fun ContentBlockItem(
    block: ContentBlock, modifier: Modifier?, onClick: (() -> Unit)?, highlighted: Boolean, composer: Composer, changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) = L0.compose(composer) {
    // A null modifier means the empty Modifier, so a click, when given, is the only thing added to
    // the chain.
    val base = modifier ?: Modifier
    // Highlighted blocks use the titleMedium style, all others bodyMedium.
    Text(
        block.text,
        if (onClick != null) base.clickable(onClick = onClick) else base,
        style = if (highlighted) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
    )
}

/** The items of [list] as cards, one under the other, each showing its text. */
fun CardItemList(list: List<*>, modifier: Modifier, composer: Composer, changed: Int) = L0.compose(composer) {
    Column(modifier) {
        // Each card shows the item's string form, so a null item shows "null". An empty list draws
        // an empty column.
        list.forEach { item ->
            Card(Modifier.padding(vertical = Dimens.spacing)) {
                // Padding applies twice: the spacing separates the cards and the inner padding
                // insets the text.
                Text(item.toString(), Modifier.padding(Dimens.padding))
            }
        }
    }
}
