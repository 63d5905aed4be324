package app.designsystem.icon

/** The app's icons (app.icons) under the design system's package. */
typealias AppIcons = app.icons.AppIcons
