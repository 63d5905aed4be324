/*
 * Every variant does the same work: it reads items[index], which throws IndexOutOfBoundsException
 * for an index outside 0 until items.size, and then returns null whatever element it found.
 */
package app.search2

class ListItemGetter(private val items: List<*>, private val variant: Int) : (Any?) -> Any? {

    override fun invoke(indexArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        when (variant) {
            0 -> items[index]
            1 -> items[index]
            2 -> items[index]
            3 -> items[index]
            4 -> items[index]
            5 -> items[index]
            6 -> items[index]
            else -> items[index]
        }
        return null
    }
}
