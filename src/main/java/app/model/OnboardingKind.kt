package app.model

/** The permission an onboarding page's second button asks for; NONE when it asks for none. */
enum class OnboardingKind { NONE, NOTIFICATION }
