package app.search2

import app.model.ContentMode
import bc.P_2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the question count for a topic and reports it when present.
 */
class LoadTopicCounts(
    private val viewModel: SearchViewModel,
    private val topic: String,
    private val onResult: (Long) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing count is mapped to null and then ignored, so onResult only sees present
        // values.
        val count = P_2.p(viewModel.repository.getTotalCount(contentMode = ContentMode.LEARN, namespace = topic)) as Long?
        if (count != null) {
            onResult(count)
        }
    }
}
