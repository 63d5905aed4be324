/*
 * Pairs an answer with per-language names and picks one by language, falling back to the first.
 */
package app.model

import java.util.Locale

data class AnswerHl(
    val answer: Answer, val names: List<AnswerName>
) {

    val noNumber = answer.number == null

    fun getDefaultName() = (names.firstOrNull { it.language == Locale.getDefault().language } ?: names.first()).name

    fun getNameFor(language: String?): String {
        val lang = when {
            language.isNullOrBlank() -> null
            else -> language
        } ?: Locale.getDefault().language

        val name = names.firstOrNull { it.language == lang }?.name

        // Empty matched names also fall back; an empty names list throws, as in getDefaultName.
        return if (name.isNullOrEmpty()) names.first().name else name
    }
}
