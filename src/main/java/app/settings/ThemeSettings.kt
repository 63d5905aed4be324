package app.settings

/** The chosen theme, under the name this package's callers use. */
typealias ThemeSettings = settings.ThemeSettings
