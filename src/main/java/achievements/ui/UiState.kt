/*
 * Models the statistic screen's load state as a sealed hierarchy.
 */
package achievements.ui

/** The statistic screen's state: IdleState until every statistic source has emitted, then LoadedState. */
sealed interface UiState

data object IdleState : UiState
