/*
 * Models the exam screen's states; the active state carries the questions and the shown index, and
 * its status comes only from completed, never from the index.
 */
package app.exam

/** What an exam screen shows. */
sealed interface ExamState

/** How far an exam has come: finished, or still running. */
enum class ExamStatus { FINISHED, RUNNING }

/** An exam under way: its questions, the index of the one shown, whether it is completed. */
class ActiveExamState(
    @JvmField val questions: List<Any?>,
    @JvmField val currentIndex: Int,
    @JvmField val completed: Boolean,
) : ExamState {
    fun status(): ExamStatus = if (completed) ExamStatus.FINISHED else ExamStatus.RUNNING
}
