/*
 * Throwable and map helpers: attaching a suppressed exception by an SDK-dependent path, polling
 * from the list under the null key, and rendering a stack trace to a string.
 */
package app.ui2

import java.io.PrintWriter
import java.io.StringWriter
import java.util.LinkedHashMap

internal fun addSuppressedSafely(e: Throwable, exception: Throwable) {
    // Self-suppression is skipped because Throwable.addSuppressed throws IllegalArgumentException
    // for it.
    if (e !== exception) {
        val sdk = Jb.a_2.a
        if (sdk != null && sdk < 19) {
            Ib.a_2.a?.invoke(e, exception)
        } else {
            e.addSuppressed(exception)
        }
    }
}

internal fun pollNullKeyValue(map: LinkedHashMap<Any?, Any?>): Any? {
    val list = map[null] as List<*>?
    val value = list?.let { Ab.t_2.U0(it) }
    // Once the list is empty, the null key is removed so later lookups find no entry.
    if (list != null && list.isEmpty()) map.remove(null)
    return value
}

internal fun stackTraceToString(e: Exception): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    e.printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}
