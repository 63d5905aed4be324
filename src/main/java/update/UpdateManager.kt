package update

/** Play Core's in-app update manager. */
typealias UpdateManager = com.google.android.play.core.appupdate.AppUpdateManager
