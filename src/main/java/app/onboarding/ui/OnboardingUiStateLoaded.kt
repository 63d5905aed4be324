/*
 * Holds the loaded onboarding state and resolves the current page's main and second actions. When
 * the position is outside the page list, it falls back to NEXT and NONE.
 */
package app.onboarding.ui

import app.model.OnboardingAction
import app.model.OnboardingKind
import app.model.OnboardingPageData

data class OnboardingUiStateLoaded(
    val position: Int,
    val permission: Boolean,
    val notificationMode: Boolean,
    val content: List<OnboardingPageData>,
) : OnboardingUiState {
    fun currentAction(): OnboardingAction {
        // Example: with 3 pages and position 3, the index check fails and NEXT is returned instead
        // of indexing out of range.
        return if (content.isNotEmpty() && position < content.size) {
            content[position].mainAction
        } else OnboardingAction.NEXT
    }

    fun currentPermission(): OnboardingKind {
        // The same bound check as currentAction. An empty list or past-the-end position yields
        // NONE, which hides the second action button.
        return if (content.isNotEmpty() && position < content.size) {
            content[position].secondActionType
        } else OnboardingKind.NONE
    }

    override fun toString(): String {
        return "Loaded(position=$position, permission=$permission, notificationMode=$notificationMode, content=$content)"
    }
}
