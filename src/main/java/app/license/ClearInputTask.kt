package app.license

import E0.O4_2
import L0.f0_2
import kotlinx.coroutines.CoroutineScope
import L0.*
import E0.*

class ClearInputTask(
    private val repository: O4_2,
    private val query: f0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Repository work finishes before the query is cleared.
        repository.b()
        query.setValue("")
    }
}
