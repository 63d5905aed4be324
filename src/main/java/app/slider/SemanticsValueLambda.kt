/*
 * A predicate on a progress fraction.
 */
package app.slider

/** Whether a progress fraction is still short of the whole (1). */
class SemanticsValueLambda(private val kind: Int) : (Float) -> Boolean {
    /**
     * 0.99 gives true; 1 or more gives false.
     */
    override fun invoke(value: Float): Boolean = value < 1f
}
