/*
 * Wraps one suspend action and returns its result on each run call.
 */
package app.prefs.flow

class PrefsBlockRunner(
    private val action: suspend () -> Any?,
) {
    suspend fun run(): Any? {
        return action()
    }
}
