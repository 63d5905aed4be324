/*
 * logEnd takes the cookie before the name; a start pairs with its end only when both use the same
 * name and cookie.
 */
package common

import androidx.tracing.Trace

/** androidx.tracing's traceAsync: logStart begins the async section, logEnd ends it. */
fun logStart(methodName: String, cookie: Int = 0) = Trace.beginAsyncSection(methodName, cookie)

fun logEnd(cookie: Int, methodName: String) = Trace.endAsyncSection(methodName, cookie)
