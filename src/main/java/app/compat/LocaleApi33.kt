/*
 * Reads the app's own locale list from the platform LocaleManager, which exists only from API 33.
 */
package app.compat

import android.app.LocaleManager
import android.os.LocaleList

/** The platform locale manager's calls from API 33. */
object LocaleApi33 {
    @JvmStatic
    fun applicationLocales(manager: LocaleManager): LocaleList = manager.applicationLocales
}
