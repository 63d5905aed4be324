/*
 * Returns a fresh array of nulls as long as the captured array; the cast fails if flows is not an
 * array.
 */
package Ab

/** The array factory of combine (kind 8): one empty slot per flow of the array it captured. */
class s_2(private val flows: Any?, private val kind: Int) : () -> Array<Any?>? {
    override fun invoke(): Array<Any?>? = arrayOfNulls((flows as Array<*>).size)
}
