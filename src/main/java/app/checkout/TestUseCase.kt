package app.checkout

/** Saves a test of the practice screen (its position, state and result): the scope provider's store. */
typealias TestUseCase = ScopeProvider
