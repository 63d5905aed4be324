package tracing

import androidx.tracing.Trace

/**
 * androidx.tracing's async trace sections, which may end on another thread than they began on (as
 * a suspending function may): begin opens the section [name] with cookie 0, end closes the section
 * of that name and cookie.
 */
object AppTrace {
    @JvmStatic
    fun begin(name: String) = Trace.beginAsyncSection(name.traceName(), 0)

    @JvmStatic
    fun end(cookie: Int, name: String) = Trace.endAsyncSection(name.traceName(), cookie)
}
