/*
 * Converts data-layer teacher records into a search result, mapping each through EntityMapper in
 * input order.
 */
package app.flow2

import app.data.model.Teacher as DataTeacher
import app.model.TeacherSearchResult
import room.EntityMapper

class ModelMapper {

    fun map(items: List<DataTeacher>): TeacherSearchResult {
        val mappedTeachers = items.map { teacherData -> EntityMapper.toTeacher(teacherData) }
        // Empty input gives an empty result list.
        return TeacherSearchResult(ArrayList(mappedTeachers))
    }
}
