/*
 * Models the progress screen as either loading or loaded with chart percentages, finished and
 * paused tests, threshold and admin flag.
 */
package app.test.progress

import app.test.data.TestProgressItem

sealed interface TestUiState {
    data object Loading : TestUiState

    data class Loaded(
        val percent: List<Float>,
        val finishedTests: List<TestProgressItem>,
        val pausedTests: List<TestProgressItem>,
        val threshold: Float,
        val admin: Boolean,
    ) : TestUiState
}
