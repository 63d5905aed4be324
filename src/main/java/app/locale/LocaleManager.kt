/*
 * Gives the app's language as the default locale's language code, and cuts a language tag down to
 * its language part.
 */
package app.locale

import java.util.Locale

/** A language by its ISO 639 code. */
data class Language(val code: String)

/** The language the app shows its content in: the default locale's. */
object LocaleManager {
    /**
     * Read anew on every access, so a changed default locale shows at once; a default of de_AT
     * gives Language("de").
     */
    val currentLanguage: Language
        get() = Language(Locale.getDefault().language)
}

/** The language part of a language tag ("de-AT" or "de_AT" → "de"), which names the asset files. */
fun assetLanguage(code: String): String = code.substringBefore('-').substringBefore('_')
