package app.ui2

/** Trace helpers under the name the navigation calls them. */
object ActionsKt {
    /** A trace section's label as Android takes it: at most 127 characters. */
    @JvmStatic
    fun traceLabel(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
