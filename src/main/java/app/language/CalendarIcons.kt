/*
 * Bridges composer-level callers to the LocaleItem composable by wrapping it in a lambda that runs
 * in the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST")

package app.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.license.LocaleItem
import app.model.ButtonGroup
import java.util.Locale

/** The settings' language entries as composer-level code calls them. */
object CalendarIcons {
    /** [LocaleItem]: the language of [locale] with its [status]; a click hands the locale to [onSelect]. */
    @JvmStatic
    fun calendarIcon(locale: Locale, status: ButtonGroup, modifier: Modifier, onSelect: kotlin.jvm.functions.Function1<*, *>, composer: Composer, changed: Int) {
        // changed is ignored and 1 is passed as the change flags. onSelect is cast unchecked, so
        // it must accept a Locale.
        val content: @Composable () -> Unit = { LocaleItem(locale, status, modifier, onSelect as (Locale) -> Unit) }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
