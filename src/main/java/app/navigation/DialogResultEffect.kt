/*
 * Connects a dialog result kept in saved state to a composable's callback.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import app.learn.cards.TestStateDeleter

/**
 * Hands the delete-test dialog's answer to [onResult]: the dialog route stores it in the previous
 * entry's saved state under the dialog type's name (DELETE_TEST), and the screen reads it there
 * while it is shown.
 */
@Composable
fun DialogResultEffect(savedStateHandle: SavedStateHandle, onResult: (Boolean) -> Unit) {
    // Keyed on both arguments, so a new handle or a new callback cancels the running effect and
    // starts it again.
    LaunchedEffect(savedStateHandle, onResult) {
        // TestStateDeleter gets the handle and a callback that forwards each confirmed flag to
        // onResult unchanged.
        TestStateDeleter(savedStateHandle) { confirmed -> onResult(confirmed) }.run()
    }
}
