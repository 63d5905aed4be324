/*
 * Derives each menu item's fields from its option number by subtracting one.
 */
package app.billing.ui

/**
 * The text toolbar's menu options 1 to 4 (copy, paste, cut, select all): the item id and order of
 * each is its place from 0, its title the framework's string.
 */
object MenuIds {
    private val titles = intArrayOf(android.R.string.copy, android.R.string.paste, android.R.string.cut, android.R.string.selectAll)

    @JvmStatic fun itemId(option: Int): Int = option - 1

    @JvmStatic fun order(option: Int): Int = option - 1

    /**
     * Option 1 gives titles[0], the copy string; options outside 1 to 4 throw
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic fun title(option: Int): Int = titles[option - 1]
}
