/*
 * A listener interface and the opaque finished-task type it receives.
 */
package app.tasks

/** Told when a task has finished (successfully or not). */
interface CompletionListener {
    fun onComplete(task: TaskResult)
}

/** A finished task as its completion listener sees it. */
interface TaskResult
