/*
 * Suspend task whose only step is calling e on the sheet state; the scope argument is unused.
 */
package app.license

import kotlinx.coroutines.CoroutineScope
import E0.*
import androidx.compose.material3.SheetState

class SuspendCallTask(private val repository: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.e()
    }
}
