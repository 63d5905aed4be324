/*
 * Wraps a zero-argument callback as a function; invoke runs callback exactly once for every
 * caseId, because each when branch, including else, makes the same call.
 */
package app.ui

class ActionCallback(
    val callback: () -> Unit,
    val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> callback.invoke()
            1,
            2,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
                -> {
                callback.invoke()
            }

            3,
            4, -> callback.invoke()

            13 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
