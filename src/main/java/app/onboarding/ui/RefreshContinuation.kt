/*
 * Calls reportNotificationPermission on the view model, always passing true.
 */
package app.onboarding.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refresh(viewModel: OnboardingViewModel) {
    viewModel.reportNotificationPermission(true)
}
