/*
 * Fetches update info from the Play update manager and starts an immediate update flow only when
 * both the info and a launcher are present. It then logs one analytics event saying whether that
 * flow started, and returns the same flag. The manager and the analytics logger are both taken by
 * casting properties of the loader host, so the host must hold those exact types.
 */
package app.checkout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.analytics.FirebaseEventLogger
import app.analytics2.EventParam
import app.platform.LoaderHost
import app.ui2.AppUpdateHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.ParametersBuilder

class AppUpdateEventLogger(
    private val updateHolder: LoaderHost,
    private val intentLauncher: ActivityResultLauncher<IntentSenderRequest>?,
) {

    suspend fun run(): Boolean {
        val manager = updateHolder.secondary as AppUpdateManager
        val info = AppUpdateHelper.awaitUpdateInfo(manager)

        val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
            .setAllowAssetPackDeletion(true)
            .build()

        // Launches the update flow only once per info and only when an intent is available
        val promptFired = info != null &&
            intentLauncher != null &&
            manager.startUpdateFlowForResult(info, intentLauncher, options)

        val firebase = updateHolder.tertiary as FirebaseEventLogger
        val params = listOf(EventParam("mode", promptFired.toString()))
        val builder = ParametersBuilder()
        // Keys are cut to 40 characters and string values to 100. A key named "value" would go out
        // as a number, but the only key here is "mode", so "true" or "false" is sent as a string.
        for (entry in params) {
            if (entry.key == "value") {
                builder.param(entry.key.take(40), entry.value.toFloat().toDouble())
            } else {
                builder.param(entry.key.take(40), entry.value.take(100))
            }
        }
        firebase.firebaseAnalytics.logEvent("ua_app_update", builder.bundle)
        return promptFired
    }
}
