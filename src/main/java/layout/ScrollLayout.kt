/*
 * Counts a lazy layout's items and finds the interval holding an index.
 */
package layout

import app.ui.scroll.ItemHolder

/** A lazy layout's intervals: how many items they hold and which interval holds an index. */
interface ScrollLayout {
    val size: Int

    fun intervalAt(index: Int): ItemHolder
}
