/*
 * Runs UpdateSettingsJob for a question's code with the current test config on the IO dispatcher.
 * When the test state, details or config is null, nothing runs.
 */
package app.lesson

import app.checkout.UpdateSettingsJob
import app.model.TestQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReplyLoader(session: TestViewModel, request: TestQuestion, force: Boolean) {
    session.getTestState()?.details?.config?.let { config ->
        withContext(Dispatchers.IO) {
            UpdateSettingsJob(
                session.repositoryHolder,
                request.questionCode, force, config
            ).run()
        }
    }
}
