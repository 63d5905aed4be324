/*
 * Like loadPage, forwards the position to the view model's updatePosition.
 */
package app.onboarding.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.reloadPage(viewModel: OnboardingViewModel, position: Int) {
    viewModel.updatePosition(position)
}
