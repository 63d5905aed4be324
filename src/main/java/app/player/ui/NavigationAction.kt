/*
 * One value per state of the practice screen's main button.
 */
package app.player.ui

/**
 * The practice screen's main button: check the answer, go to the next question, finish the
 * test, or no button while no test is loaded.
 */
enum class NavigationAction {
    CHECK,
    NEXT,
    FINISH,
    HIDE,
}
