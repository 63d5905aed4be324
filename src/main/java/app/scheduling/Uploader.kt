/*
 * Pairs untyped event storage with a scheduler that is given the context, the attempt number and a
 * force flag.
 */
package app.scheduling

import app.transport.TransportInfo

/** Schedules the upload of a transport context's events. */
fun interface Scheduler {
    fun schedule(context: TransportInfo, attempt: Int, force: Boolean)
}

/** The transport's uploader: its event storage and the scheduler of its uploads. */
class Uploader(@JvmField val storage: Any?, @JvmField val scheduler: Scheduler)
