/*
 * Checks for an app update on the IO dispatcher and logs the result of the store page. Any failure
 * to get update info counts as no update, and only UPDATE_AVAILABLE yields an intent.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsParam
import app.analytics.FirebaseEventLogger
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * View model of the app update dialog: asks Play Core whether an update of the app is available
 * and, if so, hands the Play Store page of the app to the dialog to open.
 */
class ReaderViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val appUpdateManager: AppUpdateManager,
    private val analyticsHelper: FirebaseEventLogger,
) : ViewModel() {

    /**
     * The Play Store page of the app when Play Core reports an update, else null (no update, or
     * the store could not be asked).
     */
    suspend fun createIntent(): Intent? = withContext(ioDispatcher) {
        val info = runCatching { appUpdateManager.requestAppUpdateInfo() }.getOrNull()
        if (info == null || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return@withContext null
        // The view intent points at the details page of the package name that the update info
        // reports. setPackage limits it to the store app, so it resolves to nothing on a device
        // without that app.
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName()))
            .setPackage("com.android.vending")
    }

    /** Logs how the store page was left (its result code). */
    fun onActivityResult(result: ActivityResult) {
        val builder = ParametersBuilder()
        for (param in listOf(AnalyticsParam("result", result.resultCode.toString()))) {
            // Keys are cut to 40 characters and values to 100 before logging. A result code of -1
            // (RESULT_OK) logs result as "-1".
            builder.param(param.key.take(40), param.value.take(100))
        }
        analyticsHelper.firebaseAnalytics.logEvent("app_update", builder.bundle)
    }
}
