/*
 * Gives the stored settings type and the enum constants that the user data mapping checks short
 * aliases, so the mapping compares stored values without naming the settings classes. JvmField
 * exposes each constant to Java as a plain static field.
 */
package app.datastore

import app.settings2.DarkThemeConfig
import app.settings2.Settings2
import app.settings2.ThemeBrand

/** The settings DataStore's stored settings, under the name the user data mapping reads them by. */
typealias SettingsSource = Settings2

/** The stored theme brands, under the names the user data mapping compares them by. */
object ThemeBrandValue {
    @JvmField
    val ANDROID = ThemeBrand.THEME_BRAND_ANDROID
}

/** The stored dark theme settings, under the names the user data mapping compares them by. */
object DarkThemeValue {
    @JvmField
    val LIGHT = DarkThemeConfig.DARK_THEME_CONFIG_LIGHT

    @JvmField
    val DARK = DarkThemeConfig.DARK_THEME_CONFIG_DARK
}
