/*
 * Collects conversions between stored rows and models, plus one database call. The four content
 * mappings return their argument itself, so the result is the same instance. toTeacher is the only
 * real conversion and is done by util.teacherToModel. executeCallable hands its callable to
 * CoroutinesRoom.execute with the transaction flag set to true.
 */
package room

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.model.SetConfig
import app.model.SetConfigHl
import java.util.concurrent.Callable

/**
 * Maps the content database's rows to the app's models and back, and runs the local database's
 * statements. The content rows and the models are the same classes (app.data.model names them), so
 * a content mapping hands the value on.
 */
object EntityMapper {
    fun toSetConfigEntity(config: SetConfig): SetConfig = config

    fun toSetConfig(config: SetConfigHl): SetConfigHl = config

    @JvmStatic fun toQuestionHl(question: app.model.QuestionHl): app.model.QuestionHl = question

    @JvmStatic fun toCategory(category: app.model.CategoryHl): app.model.CategoryHl = category

    /** A teacher row of the content database as the app's teacher. */
    fun toTeacher(teacher: app.data.model.Teacher): app.model.Teacher = util.teacherToModel(teacher)

    /** Runs callable on the database's query executor, inside a transaction, and returns its result. */
    suspend fun <R> executeCallable(database: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(database, true, callable)
}
