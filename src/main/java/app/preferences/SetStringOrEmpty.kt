/*
 * Returns a settings copy with additionalLanguage set, storing null as empty text.
 */
package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setStringOrEmpty(data: Settings2, language: String?): Settings2 = data.copy {
                additionalLanguage = language.orEmpty()
            }
