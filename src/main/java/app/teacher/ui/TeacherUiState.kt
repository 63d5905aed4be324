package app.teacher.ui

/** The teacher search's state: Idle before a search, Loading while it runs, then Success. */
sealed interface TeacherUiState {
    data object Idle : TeacherUiState

    data object Loading : TeacherUiState

    data class Success(val results: List<String>) : TeacherUiState
}
