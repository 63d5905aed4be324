/*
 * Passes the AdminState constructor as the suspend transform that combine takes.
 */
package app.dialog

import app.model.AppInfo

internal val adminStateFactory: suspend (Boolean, Boolean, List<PrefScreenDialog>, AppInfo) -> AdminState = ::AdminState
