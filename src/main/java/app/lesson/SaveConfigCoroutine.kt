package app.lesson

import app.model.TestQuestion

/**
 * Persists a [TestQuestion] through the view model's scope provider.
 *
 * @property repository view model that owns the scope provider
 * @property question [TestQuestion] to persist
 */
internal class SaveConfigCoroutine(private val repository: TestViewModel, private val question: TestQuestion) {
    /**
     * Suspends until the scope provider's save returns; any exception it throws propagates to the
     * caller.
     */
    suspend operator fun invoke() {
        repository.scopeProvider.save(question)
    }
}
