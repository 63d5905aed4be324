/*
 * Suspends until the result screen's state holds a test, then opens that test for review by its
 * id.
 */
package app.quiz.results

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * A page of the test result was tapped (its [index]): once the result's test is read, its id goes
 * to [onNavigateToReviewTest], which opens the test's questions for review in practice.
 */
class LoadPageAction(
    private val onNavigateToReviewTest: (Long) -> Unit,
    private val viewModel: ResultViewModel,
    val index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // filterNotNull().first() waits for the first loaded test. A test without an id ends the
        // action without navigating.
        val id = viewModel.uiState.filterNotNull().first().id ?: return
        onNavigateToReviewTest(id)
    }
}
