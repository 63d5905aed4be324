/*
 * Describes one onboarding page by its code, title, description, main action and second action
 * type, compared by value over all five fields.
 */
package app.model

/**
 * A page built from only code, title and description gets NEXT and NONE, and equals a page that
 * passes those two values explicitly.
 */
class OnboardingPageData(
    val code: String,
    val title: String,
    val description: String,
    val mainAction: OnboardingAction = OnboardingAction.NEXT,
    val secondActionType: OnboardingKind = OnboardingKind.NONE
) {
    override fun hashCode(): Int {
        return (((((code.hashCode() * 31) + title.hashCode()) * 31 + description.hashCode()) * 31 + mainAction.hashCode()) * 31 + secondActionType.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingPageData) return false
        if (this.code != other.code) return false
        if (this.title != other.title) return false
        if (this.description != other.description) return false
        if (this.mainAction != other.mainAction) return false
        if (this.secondActionType != other.secondActionType) return false
        return true
    }

    override fun toString() : String {
        return "OnboardingPageData(code=$code, title=$title, description=$description, mainAction=$mainAction, secondActionType=$secondActionType)"
    }

}
