package app.ui

import app.model.AppInfo
import app.model.DialogLinks

/**
 * What the settings' info dialog shows: the app's name, id and version, and, once the admin mode
 * is unlocked, the app's stored info and whether the admin mode is shown; the info links (imprint, FAQ,
 * account deletion, terms and privacy, feedback).
 */
data class SettingsInfoUiState(
    val appName: String,
    val appId: String,
    val version: String,
    val isAdminUnlocked: Boolean,
    val appInfo: AppInfo?,
    val showAdminMode: Boolean,
    val links: List<DialogLinks> = emptyList(),
)
