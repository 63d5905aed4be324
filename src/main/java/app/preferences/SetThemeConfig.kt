/*
 * Returns a copy of the settings whose darkThemeConfig comes from the given ThemeConfig, with each
 * of its three values mapped to the matching DarkThemeConfig constant.
 */
package app.preferences

import app.settings2.DarkThemeConfig
import app.settings2.Settings2
import app.settings2.copy
import app.theme.ThemeConfig

fun setThemeConfig(data: Settings2, convertTo: ThemeConfig): Settings2 = data.copy {
                darkThemeConfig = when (convertTo) {
                    ThemeConfig.FOLLOW_SYSTEM -> DarkThemeConfig.DARK_THEME_CONFIG_FOLLOW_SYSTEM
                    ThemeConfig.LIGHT -> DarkThemeConfig.DARK_THEME_CONFIG_LIGHT
                    ThemeConfig.DARK -> DarkThemeConfig.DARK_THEME_CONFIG_DARK
                }
            }
