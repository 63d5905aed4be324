/*
 * Holds the standard shared empty list in a static field for Java callers.
 */
package Ab

/** kotlin.collections.EmptyList: b is the empty list. */
object v_2 {
    @JvmField
    val b: List<Nothing> = emptyList()
}
