package E1

/** A library entry ordered by the comparator copy: first by [c], ties broken by [g]. */
class p_2(@JvmField val c: Float, @JvmField val g: Int)
