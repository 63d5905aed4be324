/*
 * Holds two callbacks for the onboarding and list/detail screens. CategorySelection uses whether
 * LocaleParser.parse gives null for an id to choose between two paths: opening the id in the
 * nested nav host through handleCategorySelected, or handing it to the navigator's practice route.
 * Its Boolean result tells which path ran. NotificationPermissionAction handles the notification
 * step. When the permission is granted, it enables notifications in the view model. Otherwise it
 * either requests the permission or opens the app's notification settings. In both cases it calls
 * onFinish when the loaded state has notification mode on.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package app.ui5

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.db.tasks.LocaleParser
import app.model.OnboardingKind
import app.navigation2.AppNavigator
import app.navigation2.PopBackStackReference
import app.util.handleCategorySelected
import app.onboarding.ui.OnboardingUiState
import app.onboarding.ui.OnboardingUiStateLoaded
import app.onboarding.ui.OnboardingViewModel
import androidx.navigation.NavController
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

object OnboardingActionHandler {

    // Opens a category inside the nested nav host, or hands other ids to the navigator.
    class CategorySelection(
        private val handler: AppNavigator,
        private val onCategorySelected: (String) -> Unit,
        private val nestedNavController: NavController,
        private val paneState: H0.b_2,
        private val isNestedNavHostInitialized: L0.f0_2<Boolean>,
        private val pendingTopicId: L0.f0_2<String?>,
    ) : (String?) -> Boolean {
        override fun invoke(categoryId: String?): Boolean {
            // Both branches use categoryId!!, so a null id throws even though the parameter type
            // allows null.
            return if (LocaleParser.parse(categoryId) == null) {
                handleCategorySelected(
                    onCategorySelected,
                    nestedNavController,
                    paneState,
                    isNestedNavHostInitialized,
                    pendingTopicId,
                    categoryId!!
                )
                true
            } else {
                // The practice route is opened with 0 as its second argument. Returning false
                // tells the caller that the nested host was not used.
                handler.openPracticeRoute(categoryId!!, 0)
                false
            }
        }
    }

    // Handles the notification step: asks for the permission once, otherwise opens the app's notification settings.
    internal class NotificationPermissionAction(
        private val context: Context,
        private val viewModel: OnboardingViewModel,
        private val onFinish: PopBackStackReference,
        private val requestPermissionLauncher: ActivityResultLauncher<String>,
        private val uiState: L0.Z0_2<OnboardingUiState>,
        private val permissionClickCounter: L0.j0_2,
    ) : (OnboardingKind) -> Unit {
        override fun invoke(action: OnboardingKind) {
            // rPt is true only when the state has loaded and its notificationMode is set. In every
            // other state it is false.
            val rPt = uiState.value is OnboardingUiStateLoaded &&
                (uiState.value as OnboardingUiStateLoaded).notificationMode
            when (action) {
                // APPLY_CARE is accepted and does nothing.
                OnboardingKind.APPLY_CARE -> { }
                OnboardingKind.NEXT_CATEGORY -> {
                    if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        viewModel.setNotificationsEnabled(true)
                        if (rPt) {
                            val i = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            i.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                            context.startActivity(i)
                            onFinish.invoke()
                        }
                    } else if (permissionClickCounter.e() == 0 && !rPt) {
                        permissionClickCounter.f(permissionClickCounter.e() + 1)
                        try {
                            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } catch (e: Exception) {
                            Vc.c_2.a.b(e)
                        }
                    } else {
                        val i = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        i.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        context.startActivity(i)
                        // In notification mode, opening settings is also followed by onFinish.
                        // Otherwise the user stays on this step.
                        if (rPt) {
                            onFinish.invoke()
                        }
                    }
                }
            }
        }
    }
}
