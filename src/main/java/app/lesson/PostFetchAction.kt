/*
 * Saves the test's results first, then calls dialogAction when navigate is true, or else passes
 * the saved result id to action.
 */
package app.lesson

class PostFetchAction(
    private val viewModel: TestViewModel,
    private val navigate: Boolean,
    private val dialogAction: () -> Unit,
    private val action: (Long?) -> Unit
) {
    suspend fun run() {
        val resultId = viewModel.saveResults()
        if (navigate) dialogAction()
        else action(resultId)
    }
}
