package app.onboarding.ui

/** Constructor reference building the loaded state from an int, two flags and the page list. */
internal val loadedStateFactory: suspend (Int, Boolean, Boolean, List<OnboardingPage>) -> OnboardingUiStateLoaded =
    ::OnboardingUiStateLoaded
