/*
 * Shared, process-wide mutable state: context and requestedLocales stay null until set, and
 * localeManager returns null whenever no context has been set yet.
 */
package app.compat

import android.app.LocaleManager
import android.content.Context
import app.locales.LocaleListWrapper

/**
 * The app's own locales as AppCompat keeps them: from API 33 the platform's locale manager of the
 * application context (once one is handed in), before that the locales the app requested.
 */
object LocaleSupport {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    var requestedLocales: LocaleListWrapper? = null

    @JvmStatic
    fun localeManager(): LocaleManager? = context?.getSystemService(LocaleManager::class.java)
}
