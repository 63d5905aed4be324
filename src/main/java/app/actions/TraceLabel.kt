package app.actions

import tracing.traceName

/** The name of a trace section for [label]. */
fun traceLabel(label: String): String = label.traceName()
