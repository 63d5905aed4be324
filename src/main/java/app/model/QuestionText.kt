/*
 * Per-language question text; QuestionHl reads its name field as the text.
 */
package app.model

data class QuestionText(
    val code: String,
    val language: String,
    val name: String
)
