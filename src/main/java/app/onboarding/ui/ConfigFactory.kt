package app.onboarding.ui

import app.model.OnboardingPageData

/** Constructor reference building the loaded state from an int, two flags and the page list. */
internal val loadedStateFactory: suspend (Int, Boolean, Boolean, List<OnboardingPageData>) -> OnboardingUiStateLoaded =
    ::OnboardingUiStateLoaded
