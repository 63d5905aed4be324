/*
 * Pairs a question with per-language names and texts, resolving either for a language or the
 * device locale.
 */
package app.model

import java.util.Locale

data class QuestionHl(
    val question: Question,
    val names: ArrayList<QuestionName>,
    val texts: ArrayList<QuestionText>
) {
    fun getTextFor(language: String?): String {
        val lang = when {
            language.isNullOrBlank() -> null
            else -> language
        } ?: Locale.getDefault().language

        val name = texts.firstOrNull { it.language == lang }?.name

        // Falls back to the first text, then empty, converting literal backslash-n into newlines.
        return (name.takeUnless { it.isNullOrEmpty() } ?: texts.firstOrNull()?.name ?: "").replace("\\n", "\n")
    }

    fun getNameFor(language: String?): String {
        val lang = when {
            language.isNullOrBlank() -> null
            else -> language
        } ?: Locale.getDefault().language

        val name = names.firstOrNull { it.language == lang }?.name

        // Unlike AnswerHl, an empty names list yields an empty string, not an exception.
        return (name.takeUnless { it.isNullOrEmpty() } ?: names.firstOrNull()?.name ?: "").replace("\\n", "\n")
    }
}
