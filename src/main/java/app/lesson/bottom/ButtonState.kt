package app.lesson.bottom

/** The practice screen's main button state under the name the bottom bar uses. */
typealias ButtonState = app.player.ui.NavigationAction
