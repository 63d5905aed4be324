/*
 * Localized name entry for an answer, keyed by code and language.
 */
package app.model

data class AnswerName(
    val code: String,
    val language: String,
    val name: String
)
