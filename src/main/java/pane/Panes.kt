/*
 * Describes a list-detail scaffold's panes: their roles, each pane's visibility, the pane shown
 * now and how a pane that can't expand is adapted.
 */
package pane

/** The three panes of a list-detail scaffold, in the order they expand. */
enum class PaneRole { Primary, Secondary, Tertiary }

/** Each pane's state ("Expanded" or "Hidden"), by role. */
data class PaneVisibility(val primary: String, val secondary: String, val tertiary: String)

/** The scaffold's navigator: the pane it shows now, if any. */
interface PaneNavigator {
    /**
     * Null when no pane is current.
     */
    val currentRole: PaneRole?
}

/** The scaffold's state: how a pane that can't be expanded is adapted. */
interface PaneScaffoldState {
    fun strategyFor(role: PaneRole): Any?
}
