package Ab

/** kotlin.comparisons: o is compareValues, which orders nulls first. */
object o_2 {
    @JvmStatic
    fun <T : Comparable<*>> o(a: T?, b: T?): Int = compareValues(a, b)
}
