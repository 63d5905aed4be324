package app.ui

/** The app's icons (app.icons) under the package some screens name. */
typealias ArrowBackIcons = app.icons.ArrowBackIcons
