package app.theme

/** The dark theme choice under the name the settings update uses. */
typealias ThemeConfig = DarkThemeConfig
