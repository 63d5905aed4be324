package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setValidatedString(data: Settings2, language: String): Settings2 = data.copy {
                // The language is stored in selectedLanguage without any check on its content.
                selectedLanguage = language
            }
