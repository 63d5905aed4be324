/*
 * Steps a float: 0.5 with step 0.25 gives 0.75. The result is never null.
 */
package app.progress

/** The next value of a float progression: the value plus the step. */
class FloatStepLambda(private val kind: Int, private val step: Float) : (Float) -> Float? {
    override fun invoke(value: Float): Float? = value + step
}
