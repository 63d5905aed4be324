package app.onboarding

/** The dialog route's view model, under the name the dialog host asks for it by. */
typealias OnboardingViewModel = welcome.WelcomeViewModel
