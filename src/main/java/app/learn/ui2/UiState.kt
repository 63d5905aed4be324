package app.learn.ui2

/** The learn home's state: LoadingState until the categories are read, then Loaded or EmptyState. */
interface UiState

/** No category to show. */
object EmptyState : UiState

/** The categories are still being read. */
object LoadingState : UiState
