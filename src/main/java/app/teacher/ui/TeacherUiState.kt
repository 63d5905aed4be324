/*
 * The teacher search's three states; only Success carries data, the list of found teachers.
 */
package app.teacher.ui

import app.model.Teacher

/** The teacher search's state: Idle before a search, Loading while it runs, then Success. */
sealed interface TeacherUiState {
    data object Idle : TeacherUiState

    data object Loading : TeacherUiState

    data class Success(val results: List<Teacher>) : TeacherUiState
}
