package app.model

/** What an onboarding page's main button does: go to the next page, or finish the onboarding. */
enum class OnboardingAction { NEXT, FINISH }
