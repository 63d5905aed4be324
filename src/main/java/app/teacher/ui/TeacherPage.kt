package app.teacher.ui

import app.model.TeacherSearchResult

/** A page of found teachers, as the teacher search's result flow wraps a server result's documents. */
data class TeacherPage(val teachers: List<*>)

/** A teacher search result's documents: its teachers. */
val TeacherSearchResult.docs: List<*> get() = teacher
