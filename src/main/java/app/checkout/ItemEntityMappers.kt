/*
 * Maps the app's models to the rows that the typed saves store. Most overloads return the same
 * instance, because the content tables use the models directly. The set config goes through
 * toSetConfigEntity, the teacher is rebuilt field by field, and a chosen answer is turned into the
 * local database's answer pair. The teacher's fields are passed by position, so their order must
 * match the row's constructor.
 */
package app.checkout

import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerName
import app.model.AnswerPair
import app.model.Category
import app.model.CategoryName
import app.model.ContentSetName
import app.model.Question
import app.model.QuestionHl
import app.model.QuestionName
import app.model.QuestionText
import app.model.SetConfig
import app.model.Teacher
import com.google.android.gms.internal.measurement.S_2
import room.EntityMapper

// The model-to-row mappings that the typed saves (SaveItemsTransaction) name. The content
// database's rows are the app's content models themselves (as toSetConfigEntity hands a set's
// config on), except a teacher, whose row names its fields otherwise.

fun EntityMapper.toEntity(model: Answer): Answer = model
fun EntityMapper.toEntity(model: AnswerHl): AnswerHl = model
fun EntityMapper.toEntity(model: AnswerName): AnswerName = model
/**
 * Apart from the teacher, this is the only model that is not handed back as given.
 */
fun EntityMapper.toEntity(model: SetConfig): SetConfig = toSetConfigEntity(model)
fun EntityMapper.toEntity(model: CategoryName): CategoryName = model
fun EntityMapper.toEntity(model: QuestionText): QuestionText = model
fun EntityMapper.toEntity(model: ContentSetName): ContentSetName = model
fun EntityMapper.toEntity(model: QuestionName): QuestionName = model
fun EntityMapper.toEntity(model: Question): Question = model
fun EntityMapper.toEntity(model: QuestionHl): QuestionHl = model
fun EntityMapper.toEntity(model: Category): Category = model

/** A teacher as the content database's row (the reverse of util.teacherToModel). */
fun EntityMapper.toEntity(model: Teacher): app.data.model.Teacher = app.data.model.Teacher(
    model.code, model.premium, model.language, model.image, model.company, model.city, model.nameLast,
    model.nameFirst, model.isDriving, model.isMotorcycle, model.isFirstAid, model.classes, model.web,
    model.longitude, model.latitude, model.premiumExpiry, model.rating, model.rank, model.distance,
)

/** A chosen answer as the local database stores it with its test question. */
fun S_2.u(model: AnswerPair): app.test.model.AnswerPair = app.test.model.AnswerPair(model.code, model.switchOn, model.number)
