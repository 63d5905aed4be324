/*
 * Hands the requested page position straight to the view model's updatePosition.
 */
package app.onboarding.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadPage(viewModel: OnboardingViewModel, position: Int) {
    viewModel.updatePosition(position)
}
