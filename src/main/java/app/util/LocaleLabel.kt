package app.util

import java.util.Locale

/** A language's name in that language, capitalised (the additional language's chip). */
fun localeLabel(locale: Locale): String =
    locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
