package app.util

/** Play Core's in-app update manager. */
typealias AppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManager
