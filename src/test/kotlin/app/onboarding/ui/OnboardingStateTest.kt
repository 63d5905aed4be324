/*
 * Checks how OnboardingUiStateLoaded chooses its buttons against a fixed three-page list. The main
 * action and the second-button permission are read from the page at the current position, with
 * fall-back values when there is none.
 */
package app.onboarding.ui

import app.model.OnboardingAction
import app.model.OnboardingKind
import app.model.OnboardingPageData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The onboarding page shown decides the main button and the permission the second button asks for. */
class OnboardingStateTest {

    /**
     * The first page sets neither mainAction nor secondActionType, so its NEXT main button comes
     * from the default.
     */
    private val pages = listOf(
        OnboardingPageData("set", "Start", "d"),
        OnboardingPageData("notification", "Notify", "d", secondActionType = OnboardingKind.NOTIFICATION),
        OnboardingPageData("finish", "Done", "d", mainAction = OnboardingAction.FINISH),
    )

    @Test
    fun theCurrentPageGivesTheButtons() {
        assertEquals(OnboardingAction.NEXT, OnboardingUiStateLoaded(0, false, false, pages).currentAction())
        assertEquals(OnboardingKind.NOTIFICATION, OnboardingUiStateLoaded(1, false, false, pages).currentPermission())
        assertEquals(OnboardingAction.FINISH, OnboardingUiStateLoaded(2, false, false, pages).currentAction())
    }

    @Test
    fun aPositionPastTheEndOrNoPagesFallsBackToNextWithoutPermission() {
        // Position 3 is one past lastIndex 2, so no page is read and the fall-back values apply.
        val past = OnboardingUiStateLoaded(3, false, false, pages)
        assertEquals(OnboardingAction.NEXT, past.currentAction())
        assertEquals(OnboardingKind.NONE, past.currentPermission())
        // An empty page list gives NONE at position 0 as well.
        assertEquals(OnboardingKind.NONE, OnboardingUiStateLoaded(0, false, false, emptyList()).currentPermission())
    }
}
