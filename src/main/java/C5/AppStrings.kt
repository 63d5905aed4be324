package C5

/** The app's string resource ids (app.strings.AppStrings) under their shrunk name. */
typealias AppStrings = app.strings.AppStrings
