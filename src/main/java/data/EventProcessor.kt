/*
 * Each collection loads all teachers from ContentDao again, then filters, sorts and maps them with
 * EntityMapper.toTeacher in memory.
 */
package data

import app.content.query.ContentDao
import app.data.model.Teacher
import app.teacher.ui.TeacherUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import room.EntityMapper

/**
 * The teacher search over the content database's teachers: by text (name, company, city, classes)
 * and by distance, nearest first, once the device's location has set the teachers' distances.
 */
class EventProcessor(private val contentDao: ContentDao) {

    /**
     * Idle while nothing is typed and no search was sent; otherwise Loading, then the matching
     * teachers, nearest first (teachers without a distance last, in the order stored).
     */
    fun searchTeachers(query: String, isSearchActive: Boolean): Flow<TeacherUiState> = flow {
        // A query of only spaces counts as empty, so while a search is active it lists every
        // teacher.
        val text = query.trim()
        if (text.isEmpty() && !isSearchActive) {
            emit(TeacherUiState.Idle)
            return@flow
        }
        emit(TeacherUiState.Loading)
        val teachers = contentDao.teachers()
            .filter { text.isEmpty() || it.matches(text) }
            .sortedBy { it.distance ?: Long.MAX_VALUE }
        emit(TeacherUiState.Success(teachers.map { EntityMapper.toTeacher(it) }))
    }

    /**
     * A case-insensitive substring test on any of the five fields; a null field never matches.
     */
    private fun Teacher.matches(text: String): Boolean =
        listOf(firstName, lastName, company, city, classes).any { it?.contains(text, ignoreCase = true) == true }

}
