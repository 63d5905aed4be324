/*
 * Loading is a data object, so it has a readable toString and equality.
 */
package app.onboarding.ui

/** The onboarding screen's state: Loading until the pages are read, then OnboardingUiStateLoaded. */
sealed interface OnboardingUiState {
    data object Loading : OnboardingUiState
}
