/*
 * Publishes two dynamic launcher shortcuts, one for learn mode and one for a new test, each
 * opening a deep link through an ACTION_VIEW intent. updateShortcuts launches its work on the
 * injected dispatcher, skips devices below API 25, and calls createShortcuts. createShortcuts
 * checks a stored user data flag so the shortcuts are published once, and sets that flag only
 * after publishing succeeds. A false result leads to an "error_shortcut" analytics event.
 */
package app.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.analytics.FirebaseEventLogger
import app.analytics2.EventParam
import app.content.query.AppUtils
import app.icons.ArrowBackIcons
import app.model.ShortcutInfo
import app.runtime2.UserDataRepository
import app.strings.AppStrings
import deeplink.DeepLinkTarget as StudyMode
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import Vc.c_2

/**
 * Class to install shortcuts in the app
 */
class ShortcutInstaller(
    private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val database: UserDataRepository,
    private val analyticsHolder: FirebaseEventLogger
) {

    /**
     * Scope built from the injected dispatcher; each updateShortcuts call launches a new coroutine
     * in it.
     */
    private val scope : CoroutineScope = CoroutineScope(ioDispatcher)

    /**
     * Check if shortcuts are already installed before creating the shortcuts.
     * Returns true once the shortcuts are installed, by this call or an earlier one.
     */
    private suspend fun createShortcuts() : Boolean =
        when {
            // Only the first emission of the user data flow is read; when the flag is set, no
            // system call is made and true is returned.
            database.userData.first().shortcutsInstalled -> true // already installed!
            else -> {
                // Deep link parameters: learn mode passes sequence 0 and category_code 0, and the
                // test shortcut passes test_id -1.
                val shortcuts = listOf(
                    ShortcutInfo(
                        shortcutId = "learn_coach_shortcut",
                        deepLink = AppUtils.buildDeepLink(
                            StudyMode.PRACTICE,
                            "sequence" to "0",
                            "category_code" to "0",
                            "mode" to "LEARN"
                        ),
                        shortLabel = context.getString(AppStrings.core_data_shortcut_learncoach_short),
                        longLabel = context.getString(AppStrings.core_data_shortcut_learncoach_long),
                        icon = ArrowBackIcons.ic_learn_coach_icon
                    ),
                    ShortcutInfo(
                        shortcutId = "new_test_shortcut",
                        deepLink = AppUtils.buildDeepLink(
                            StudyMode.PRACTICE,
                            "test_id" to "-1",
                            "mode" to "TEST"
                        ),
                        shortLabel = context.getString(AppStrings.core_data_shortcut_newtest_short),
                        longLabel = context.getString(AppStrings.core_data_shortcut_newtest_long),
                        icon = ArrowBackIcons.ic_new_test_icon
                    )
                )

                // A null service returns false and leaves the flag unset, so a later call tries
                // again.
                when (val shortcutManager = ContextCompat.getSystemService(context, ShortcutManager::class.java)) {
                    null -> false // unable to get system service!
                    else -> try {
                        // setDynamicShortcuts replaces any dynamic shortcuts the app already
                        // published with these two, and the flag is written only after it returns.
                        shortcuts
                            .map { shortcut ->
                                android.content.pm.ShortcutInfo.Builder(context, shortcut.shortcutId)
                                    .setShortLabel(shortcut.shortLabel)
                                    .setLongLabel(shortcut.longLabel)
                                    .setIcon(Icon.createWithResource(context, shortcut.icon))
                                    .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.deepLink)))
                                    .build()
                            }
                            .let { shortcutList ->
                                shortcutManager.setDynamicShortcuts(shortcutList)

                                // remember that the shortcuts were installed
                                database.markShortcutsInstalled()
                            }

                        true
                    } catch (e: Exception) {
                        // Any exception from building, publishing or saving the flag lands here;
                        // if only the save failed, the shortcuts are already published but the
                        // flag stays unset, so the next call publishes them again.
                        c_2.a.b(e)
                        false // something went wrong...
                    }
                }
            }
        }

    /**
     * Install shortcuts list
     */
    fun updateShortcuts() {

        scope.launch {
            // N_MR1 is API 25, the first level with ShortcutManager; older devices return without
            // logging an error event.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                // Shortcuts are only supported in API 25 and above
                return@launch
            }

            val shortcutSuccess = createShortcuts()

            if (!shortcutSuccess) {
                // The list is empty, so the event is logged with an empty parameter bundle.
                emptyList<EventParam>().toFirebaseParams().let { facebookParams  ->
                    analyticsHolder.firebaseAnalytics.logEvent("error_shortcut", facebookParams)
                }
            }
        }
    }

    /**
     * Extension to convert list of [EventParam]s to Firebase parameter [Bundle]
     */
    private fun List<EventParam>.toFirebaseParams(): Bundle =
        ParametersBuilder().also { paramsBuilder ->
            forEach { (key, value) ->
                when (key == "value") {
                    // Keys are cut to 40 characters and text values to 100; a value under the key
                    // "value" is parsed as a float, so "2.5" becomes 2.5 and a non-numeric string
                    // throws NumberFormatException.
                    true -> paramsBuilder.param(key.take(40), value.toFloat().toDouble())
                    else -> paramsBuilder.param(key.take(40), value.take(100))
                }
            }
        }.bundle
}
