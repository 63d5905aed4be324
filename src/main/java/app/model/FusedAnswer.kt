/*
 * Groups a list of answers with a list of replies, both untyped.
 */
package app.model

data class FusedAnswer(
    val answers: List<Any>,
    val replies: List<Any>
)
