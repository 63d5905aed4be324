/*
 * Gives EntityMapper one mapX extension per content row type, each delegating to its util
 * conversion; the receiver is never read, so every EntityMapper maps alike. Only mapSetConfigHl
 * converts nothing and returns its argument.
 */
package app.flow2

import room.EntityMapper
import util.answerHlToModel
import util.answerNameToModel
import util.answerToModel
import util.categoryHlToModel
import util.categoryNameToModel
import util.categoryToModel
import util.contentSetNameToModel
import util.questionHlToModel
import util.questionNameToModel
import util.questionTextToModel
import util.questionToModel
import util.setConfigToModel
import util.teacherToModel

// The content database's rows as the app's models, under the names the list mappers of this
// package call them by (EntityMapper.mapX); the rows and the models are the same classes but the
// teacher and the set with its names, so each mapping hands its row on.

fun EntityMapper.mapAnswer(answer: app.data.model.Answer) = answerToModel(answer)

/**
 * Each return type is inferred from the util function called, so changing a util signature changes
 * the matching mapX signature with it.
 */
fun EntityMapper.mapAnswerHl(answer: app.data.model.AnswerHl) = answerHlToModel(answer)

fun EntityMapper.mapAnswerName(name: app.data.model.AnswerName) = answerNameToModel(name)

fun EntityMapper.mapCategory(category: app.data.model.Category) = categoryToModel(category)

fun EntityMapper.mapCategoryHl(category: app.data.model.CategoryHl) = categoryHlToModel(category)

fun EntityMapper.mapCategoryName(name: app.data.model.CategoryName) = categoryNameToModel(name)

fun EntityMapper.mapContentSetName(name: app.data.model.ContentSetName) = contentSetNameToModel(name)

fun EntityMapper.mapQuestion(question: app.data.model.Question) = questionToModel(question)

fun EntityMapper.mapQuestionHl(question: app.data.model.QuestionHl) = questionHlToModel(question)

fun EntityMapper.mapQuestionName(name: app.data.model.QuestionName) = questionNameToModel(name)

fun EntityMapper.mapQuestionText(text: app.data.model.QuestionText) = questionTextToModel(text)

fun EntityMapper.mapSetConfig(config: app.data.model.SetConfig) = setConfigToModel(config)

/**
 * The row comes back as the same object, so callers see any later change made to it.
 */
fun EntityMapper.mapSetConfigHl(set: app.data.model.SetConfigHl) = set

fun EntityMapper.mapTeacher(teacher: app.data.model.Teacher) = teacherToModel(teacher)
