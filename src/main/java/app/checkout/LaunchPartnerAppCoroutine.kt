/*
 * Opens a partner app by deep link when it is installed. The link is the URL prefix plus the
 * lowercased text after the first dot of sourceClass. The result reports whether the activity was
 * started.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import app.flow.mapper.ConfigStore
import java.util.Locale
import logging.AppLog

class LaunchPartnerAppCoroutine(
    private val contextHolder: ConfigStore,
    private val sourceClass: String,
    private val urlPrefix: String,
    private val targetPackage: String
) {

    suspend operator fun invoke(): Boolean {
        val context = contextHolder.context
        // Any failure of the package lookup counts as not installed.
        val isPartnerAppInstalled = try {
            context.packageManager.getLaunchIntentForPackage("com.example.partnerapp") != null
        } catch (e: Exception) {
            e.message
            false
        }

        if (isPartnerAppInstalled.not()) return false

        // For "a.Foo" the category is "foo". With no dot, indexOf gives -1, so the whole string is
        // used.
        val category =
            sourceClass.substring(sourceClass.indexOf(".") + 1).lowercase(Locale.getDefault())
        val partnerAppUrl = urlPrefix + category

        return try {
            val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(partnerAppUrl))
            // NEW_TASK lets the activity start from a context that may not be an Activity.
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            deepLinkIntent.setPackage(targetPackage)
            context.startActivity(deepLinkIntent, null)
            true
        } catch (e: Exception) {
            AppLog.e(e)
            false
        }
    }
}
