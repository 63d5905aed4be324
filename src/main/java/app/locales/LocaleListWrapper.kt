/*
 * PlatformLocales wraps android.os.LocaleList for indexed reads, and LocaleListWrapper holds one,
 * with a single shared empty instance.
 */
package app.locales

import android.os.LocaleList
import java.util.Locale

/** A platform locale list, read by index (androidx.core's LocaleListCompat over the platform list). */
class PlatformLocales(private val list: LocaleList) {
    /** The locale at [index], null past the end. */
    fun get(index: Int): Locale? = list.get(index)
}

/** A list of locales, as the app locales are read. */
class LocaleListWrapper(val impl: PlatformLocales) {
    companion object {
        /**
         * Built once from the platform's empty list, so get(0) on it returns null.
         */
        @JvmField
        val EMPTY = LocaleListWrapper(PlatformLocales(LocaleList.getEmptyLocaleList()))
    }
}
