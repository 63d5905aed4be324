/*
 * Suspend task that first calls b on the sheet state, then stores an empty string in the held
 * query value.
 */
package app.license

import L0.f0_2
import kotlinx.coroutines.CoroutineScope
import L0.*
import E0.*
import androidx.compose.material3.SheetState

class ClearInputTask(
    private val repository: SheetState,
    private val query: f0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.b()
        query.setValue("")
    }
}
