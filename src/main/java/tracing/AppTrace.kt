package tracing

import androidx.tracing.Trace

/** Trace sections around a piece of work, through androidx.tracing. */
object AppTrace {
    /** Opens the section [name] on this thread. */
    @JvmStatic
    fun begin(name: String) = Trace.beginSection(name.traceName())

    /** Closes the section this thread opened last ([name] with the [cookie] of its start). */
    @JvmStatic
    fun end(cookie: Int, name: String) = Trace.endSection()
}
