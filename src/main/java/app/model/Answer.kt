/*
 * Immutable answer record; config, image and number may be null.
 */
package app.model

data class Answer(
    val code: String,
    val config: String?,
    val question: String,
    val correct: Int,
    val image: String?,
    val number: Float?
)
