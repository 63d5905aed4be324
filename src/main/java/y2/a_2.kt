/*
 * A thread factory whose threads all share the one given name and run at the lowest priority.
 */
package y2

import java.util.concurrent.ThreadFactory

/** emoji2's ConcurrencyHelpers thread factory: background threads named after their loader. */
class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}
