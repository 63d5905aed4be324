/*
 * Loads the app info for given user data and renames five of its fields for the feedback mail.
 * Each property returns its field unchanged, so title is the version name and platform is the
 * database version.
 */
package androidx.ui.material

import app.flow2.AppInfoProvider
import app.model.AppInfo
import app.model.UserData

/** The app info for the feedback mail of the settings links (AppInfoProvider.buildInfo). */
internal suspend fun AppInfoProvider.loadAppInfo(userData: UserData): AppInfo = buildInfo(userData)

// The app info's parts under the names the feedback mail's text reads them by: the version and its
// code, the app's type, the content database's version and the installation id.
internal val AppInfo.title: String get() = versionName
internal val AppInfo.version: String get() = versionCode
internal val AppInfo.detail: String get() = flavor
internal val AppInfo.platform: String get() = databaseVersion
internal val AppInfo.reference: String get() = note
