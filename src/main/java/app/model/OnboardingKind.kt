/*
 * Only two constants exist, so NONE equals APPLY_CARE and NOTIFICATION equals NEXT_CATEGORY when
 * compared.
 */
package app.model

/**
 * The second action of an onboarding page: none, or asking for notifications (the action handler
 * names them APPLY_CARE and NEXT_CATEGORY).
 */
enum class OnboardingKind {
    APPLY_CARE,
    NEXT_CATEGORY;

    companion object {
        val NONE = APPLY_CARE
        val NOTIFICATION = NEXT_CATEGORY
    }
}
