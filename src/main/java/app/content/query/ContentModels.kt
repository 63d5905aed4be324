/*
 * Gives this query package short names for the app.model classes that carry their names.
 */
package app.content.query

// The content DAO's rows come with their names (and texts): the *Hl models.
typealias Question = app.model.QuestionHl
typealias Category = app.model.CategoryHl
typealias Answer = app.model.AnswerHl
