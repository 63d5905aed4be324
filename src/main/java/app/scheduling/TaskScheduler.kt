/*
 * Shares one single-thread scheduled executor, so delayed tasks run one at a time on the same
 * background thread.
 */
package app.scheduling

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Runs cleanup tasks later, on one shared background thread. */
class TaskScheduler(@JvmField val executor: ScheduledExecutorService) {
    companion object {
        @JvmField
        val INSTANCE = TaskScheduler(Executors.newSingleThreadScheduledExecutor())
    }
}
