/*
 * Lets lazy-grid content decide, by item index, whether each item fills the whole row.
 */
package span

/** A lazy grid interval's content: which of its items take the whole row. */
interface ItemInfo {
    val spanLookup: ((Int) -> ItemPlacement)?
}

/** Whether a grid item takes one cell or the whole row. */
enum class ItemPlacement { SINGLE, FULL }
