/*
 * Gives the stored models' packages names for the app.model classes. Both packages share one class
 * per type, so values pass between them without conversion.
 */
package app.data.model

// The content models under the names the stored models and the DAOs use: the same classes as in app.model.
typealias Answer = app.model.Answer
typealias AnswerHl = app.model.AnswerHl
typealias AnswerName = app.model.AnswerName
typealias Category = app.model.Category
typealias CategoryName = app.model.CategoryName
typealias ContentSetName = app.model.ContentSetName
typealias Question = app.model.Question
typealias QuestionHl = app.model.QuestionHl
typealias QuestionName = app.model.QuestionName
typealias QuestionText = app.model.QuestionText
/**
 * The last two aliases name their targets differently: ContentSetConfig is SetConfigHl, and
 * ScoreRule is SetTestConfig.
 */
typealias ContentSetConfig = app.model.SetConfigHl
typealias ScoreRule = app.model.SetTestConfig
