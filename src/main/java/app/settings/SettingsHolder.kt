/*
 * Wraps the context and switches the app's language.
 */
package app.settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/** The context the settings are read in, and the app's language, set through AppCompat's app locales. */
class SettingsHolder(val context: Context) {
    fun applyLanguage(language: String) {
        // Takes comma-separated BCP 47 tags, such as "de" or "en,fr".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
    }
}
