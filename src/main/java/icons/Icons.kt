/*
 * Aliases only: the app.icons types can be reached under this package and behave the same.
 */
package icons

// The app's icons (app.icons) under the package some screens name.
typealias AppIcons = app.icons.AppIcons
typealias ArrowBackIcons = app.icons.ArrowBackIcons
