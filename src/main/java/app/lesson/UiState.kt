package app.lesson

/** The practice screen's state: LoadingState until the test is read, then Loaded. */
interface UiState

/** The test is still being read or created. */
object LoadingState : UiState
