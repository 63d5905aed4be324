/*
 * Keeps a process-wide set of failed classes; once a class is added, it is never removed.
 */
package app.safety

/** Turns off a class's work once it has failed: after [handle], [isDisabled] is true for it. */
object SafeGuard {
    /**
     * Synchronized so that failures on several threads can add classes at the same time.
     */
    private val disabled = java.util.Collections.synchronizedSet(HashSet<Class<*>>())

    @JvmStatic
    fun isDisabled(owner: Class<*>): Boolean = owner in disabled

    @JvmStatic
    fun handle(error: Throwable, owner: Class<*>) {
        disabled.add(owner)
        android.util.Log.w("SafeGuard", "Disabled ${owner.name}", error)
    }
}
