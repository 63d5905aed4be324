package app.license

import E0.O4_2
import kotlinx.coroutines.CoroutineScope
import E0.*

/**
 * Only suspends on the repository call; the scope is unused.
 */
class SuspendCallTask(private val repository: O4_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.e()
    }
}
