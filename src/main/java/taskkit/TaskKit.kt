/*
 * Contracts for a pending task, where its result comes from, and a callback that receives the
 * finished task.
 */
package taskkit

/** A task that is pending. */
interface PendingTask

/** Where a task's result comes from. */
interface TaskSource

/** Told when a task has finished. */
interface CompletionListener {
    fun onComplete(holder: PendingTask)
}
