/*
 * Serializable answer under a fixed serial name; switch defaults to false and number to null.
 */
package app.test.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.quizapp.core.database.local.model.AnswerPair")
data class AnswerPair(
    val code: String,
    val switch: Boolean = false,
    val number: Float? = null
)
