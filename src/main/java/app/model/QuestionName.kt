/*
 * Per-language name of a question; QuestionHl matches it by language.
 */
package app.model

data class QuestionName(
    val code: String,
    val language: String,
    val name: String
)
