/*
 * One mutable static int that all callers share, starting at 0.
 */
package requests

/** The request code of the result request in flight. */
object RequestCodes {
    @JvmField
    var requestCode: Int = 0
}
