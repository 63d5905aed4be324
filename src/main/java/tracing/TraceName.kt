package tracing

/** A trace section name, cut to the 127 characters that android.os.Trace allows. */
fun String.traceName(): String = take(127)
