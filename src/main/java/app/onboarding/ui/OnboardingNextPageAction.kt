/*
 * Moves onboarding one page forward by passing the view model's current position plus one back to
 * it.
 */
package app.onboarding.ui

class OnboardingNextPageAction(
    private val viewModel: OnboardingViewModel,
) {
    suspend operator fun invoke() {
        viewModel.updatePosition(viewModel.positionState.value + 1)
    }
}
