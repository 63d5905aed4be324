/*
 * A HashSet of task tags, so adding the same tag twice keeps only one.
 */
package app.platform

/** The tags of the scheduled tasks not finished yet. */
class TaskRegistry {
    @JvmField
    val pendingTasks: MutableSet<String> = HashSet()
}
