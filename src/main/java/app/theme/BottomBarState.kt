/*
 * Models a bottom bar's optional content as a sealed hierarchy whose loaded case carries the
 * label, and names the back string resource the bar uses.
 */
package app.theme

import app.strings.AppStrings

/** What a screen's bottom app bar shows besides its close button: nothing yet, or a label. */
sealed interface BottomBarState

/** The bar's content is known: a back button and [label]. */
data class BottomBarLoaded(val label: String) : BottomBarState

/** The string resources the bars name by their use. */
object StringRes {
    /**
     * JvmField exposes the id as a plain static field, not through a getter.
     */
    @JvmField val back: Int = AppStrings.core_data_ui_back
}
