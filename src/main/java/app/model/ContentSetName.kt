/*
 * Links a content set code to its name in one language.
 */
package app.model

data class ContentSetName(
    val code: String,
    val language: String,
    val name: kotlin.String
)
