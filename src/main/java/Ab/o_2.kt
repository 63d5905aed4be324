package Ab

/** kotlin.comparisons: o is compareValues, which orders nulls first; H is listOf(element). */
object o_2 {
    @JvmStatic
    fun <T : Comparable<*>> o(a: T?, b: T?): Int = compareValues(a, b)

    @JvmStatic
    fun <T> H(element: T): List<T> = listOf(element)
}
