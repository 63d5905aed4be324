package app.license

/** The navigation that the test history's screen slot hands on (ScreenContentSlot). */
typealias SettingsCallback = DialogNavigationAction
