/*
 * Connects the content database to the rest of the app. Every mapping except the teacher one
 * returns the very instance it receives, so callers share the row object rather than a copy. The
 * teacher row is copied field by field into a new model. The two Room helpers forward to
 * CoroutinesRoom: executeQuery suspends until one query has run, optionally inside a transaction
 * and cancellable through the signal. createQueryFlow re-runs its callable and emits again each
 * time one of the named tables changes.
 */
package util

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerName
import app.model.Category
import app.model.CategoryHl
import app.model.CategoryName
import app.model.ContentSetName
import app.model.QuestionHl
import app.model.QuestionItem
import app.model.QuestionName
import app.model.QuestionSet
import app.model.QuestionText
import app.model.SetConfig
import app.model.Teacher
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// The content database's rows as the app's models. The rows and the models are the same classes
// (app.data.model names them), except the teacher row, so each mapping but teacherToModel hands
// its row on.

fun answerToModel(answer: Answer): Answer = answer

fun answerHlToModel(answer: AnswerHl): AnswerHl = answer

fun answerNameToModel(name: AnswerName): AnswerName = name

fun categoryToModel(category: Category): Category = category

fun categoryHlToModel(category: CategoryHl): CategoryHl = category

fun categoryNameToModel(name: CategoryName): CategoryName = name

fun contentSetNameToModel(name: ContentSetName): ContentSetName = name

fun questionToModel(question: QuestionItem): QuestionItem = question

fun questionHlToModel(question: QuestionHl): QuestionHl = question

fun questionNameToModel(name: QuestionName): QuestionName = name

fun questionTextToModel(text: QuestionText): QuestionText = text

fun setConfigToModel(config: SetConfig): SetConfig = config

fun setConfigHlToModel(set: QuestionSet): QuestionSet = set

/**
 * Builds a new Teacher in which lastName becomes nameLast and firstName becomes nameFirst, while
 * every other field keeps its name and value. A field added to either class is not carried over
 * unless it is added here.
 */
fun teacherToModel(teacher: app.data.model.Teacher): Teacher = Teacher(
    code = teacher.code,
    premium = teacher.premium,
    language = teacher.language,
    company = teacher.company,
    city = teacher.city,
    nameLast = teacher.lastName,
    nameFirst = teacher.firstName,
    isDriving = teacher.isDriving,
    web = teacher.web,
    isMotorcycle = teacher.isMotorcycle,
    isFirstAid = teacher.isFirstAid,
    classes = teacher.classes,
    longitude = teacher.longitude,
    latitude = teacher.latitude,
    premiumExpiry = teacher.premiumExpiry,
    rating = teacher.rating,
    rank = teacher.rank,
    distance = teacher.distance,
    image = teacher.image,
)

/** Runs a query callable on the database's query executor (androidx.room.CoroutinesRoom.execute). */
suspend fun <R> executeQuery(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
    CoroutinesRoom.execute(db, inTransaction, signal, callable)

/** A flow that runs the query again whenever one of the tables changes (androidx.room.CoroutinesRoom.createFlow). */
fun <R> createQueryFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
    CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)
