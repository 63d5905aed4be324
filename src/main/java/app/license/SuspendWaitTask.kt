/*
 * Does the same as SuspendCallTask: calls e on the sheet state and ignores the passed scope.
 */
package app.license

import kotlinx.coroutines.CoroutineScope
import E0.*
import androidx.compose.material3.SheetState

class SuspendWaitTask(private val repository: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.e()
    }
}
