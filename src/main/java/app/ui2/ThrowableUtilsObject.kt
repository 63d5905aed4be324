package app.ui2

object ThrowableUtils {
    /** Adds [exception] to [e]'s suppressed exceptions; a throwable never suppresses itself. */
    @JvmStatic
    fun addSuppressedSafely(e: Throwable, exception: Throwable) {
        if (e !== exception) e.addSuppressed(exception)
    }
}
