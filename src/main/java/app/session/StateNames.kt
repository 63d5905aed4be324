/*
 * Turns a capture-session state into log text through toString.
 */
package app.session

/** A camera capture session's state, as text for the log. */
object StateNames {
    /**
     * A null state gives "null".
     */
    @JvmStatic
    fun describe(state: Any?): String = state.toString()
}
