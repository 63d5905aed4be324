package app.lesson

import app.model.LocalTest

/**
 * Saves a local test session through [TestViewModel.saveConfig].
 *
 * @property repository view model that performs the save
 * @property session [LocalTest] to persist
 */
internal class SaveSessionCoroutine(
    private val repository: TestViewModel,
    private val session: LocalTest,
) {
    /**
     * Delegates entirely to saveConfig, so a session is saved by the same path as configuration.
     */
    suspend operator fun invoke() {
        repository.saveConfig(session)
    }
}
