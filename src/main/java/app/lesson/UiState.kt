package app.lesson

/** The practice screen's state: LoadingState until the test is read, then Loaded. */
interface UiState

/** The test is still being read or created. */
object LoadingState : UiState

/** The loading state under the name the practice screen's content checks. */
typealias Loading = LoadingState

/** No test can be shown; error says why. */
data class Failure(val error: TestError) : UiState
