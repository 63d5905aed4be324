package app.license

import E0.O4_2
import kotlinx.coroutines.CoroutineScope
import E0.*

/**
 * Suspends until the repository call returns; the scope is unused.
 */
class SuspendWaitTask(private val repository: O4_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.e()
    }
}
