/*
 * Ordinals are 0 for ACTION and 1 for NAVIGATION, so reordering changes them.
 */
package appbar

/** Where an app bar action stands: with the screen's actions, or as its navigation (back) button. */
enum class ActionType {
    ACTION,
    NAVIGATION,
}
