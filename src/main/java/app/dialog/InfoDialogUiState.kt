/*
 * Loading is a data object, so it holds no fields and its toString is its name.
 */
package app.dialog

/** The achievement info dialog's state: Loading until the achievement is read, then SuccessState. */
sealed interface InfoDialogUiState

data object Loading : InfoDialogUiState
