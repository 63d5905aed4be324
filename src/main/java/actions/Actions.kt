package actions

import tracing.traceName as sectionName

/** Whether the app is being traced (androidx.tracing's Trace.isEnabled). */
fun isTracingEnabled(): Boolean = androidx.tracing.Trace.isEnabled()

/** The name of a trace section for [name], as android.os.Trace allows it. */
fun traceName(name: String): String = name.sectionName()
