/*
 * A holder of task results, and a pager listener that is told of page and scroll changes.
 */
package app.tasks

/** A task that finishes with the given results. */
class PendingTask(@JvmField val results: List<*>)

/** Told a pager's page and scroll changes. */
interface TaskContinuation {
    fun onPageChanged(index: Int)

    fun onScroll(position: Int, offset: Float)
}
