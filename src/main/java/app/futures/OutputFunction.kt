/*
 * Single-method function from one input to one output, both possibly null.
 */
package app.futures

/** Turns an input into an output. */
interface OutputFunction {
    fun applyOutput(o: Any?): Any?
}
