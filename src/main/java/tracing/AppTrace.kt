/*
 * Static forwarders to the app's trace helpers; end must receive the cookie and the name that were
 * used when the section began.
 */
package tracing

import common.logEnd
import common.logStart

/**
 * androidx.tracing's async trace sections (common.logStart and logEnd), which may end on another
 * thread than they began on, as a suspending function may.
 */
object AppTrace {
    @JvmStatic
    fun begin(name: String) = logStart(name)

    @JvmStatic
    fun end(cookie: Int, name: String) = logEnd(cookie, name)
}
