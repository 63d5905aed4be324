package app.ui

import app.model.AppInfo

/**
 * What the settings' info dialog shows: the app's name, id and version, and, once the admin mode
 * is unlocked, the app's stored info and whether the admin mode is shown.
 */
data class SettingsInfoUiState(
    val appName: String,
    val appId: String,
    val version: String,
    val isAdminUnlocked: Boolean,
    val appInfo: AppInfo?,
    val showAdminMode: Boolean,
)
