package settings

import app.theme.DarkThemeConfig
import app.theme.ThemeBrand

/** The theme the user chose: dark mode, dynamic colour and brand. */
data class ThemeSettings(val themeMode: DarkThemeConfig, val dynamicColor: Boolean, val themeColor: ThemeBrand)
