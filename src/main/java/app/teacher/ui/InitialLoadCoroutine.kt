/*
 * A suspending lambda that ignores its scope and runs the view model repository's runLocked().
 */
package app.teacher.ui

import kotlinx.coroutines.CoroutineScope

class InitialLoadCoroutine(val viewModel: TeacherViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.runLocked()
    }


}
