/*
 * An empty setup hook, called before activity results are dispatched.
 */
package shared

/** The step run before a received activity result is dispatched; the app has nothing to set up there. */
object Startup {
    @JvmStatic
    fun prepare() {
    }
}
