/*
 * QUIT aliases FINISH, so the two compare equal as one constant.
 */
package app.model

/** The main button of an onboarding page: to the next page, or finish (QUIT is the same). */
enum class OnboardingAction {
    NEXT,
    FINISH;

    companion object {
        val QUIT = FINISH
    }
}
