package app.ui2

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.requestAppUpdateInfo

/** The app's update check on Play Core's update manager (app-update-ktx). */
object AppUpdateHelper {
    /** The store's update info for this app, as [manager] reports it. */
    @JvmStatic
    suspend fun awaitUpdateInfo(manager: AppUpdateManager): AppUpdateInfo = manager.requestAppUpdateInfo()
}
