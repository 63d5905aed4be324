package x1

/** O0: the natural order of comparable values, nulls first (a library comparator copy). */
object D_2 {
    @JvmField
    val O0: Comparator<Any?> = Comparator { a, b -> compareValues(a as Comparable<Any>?, b as Comparable<Any>?) }
}
