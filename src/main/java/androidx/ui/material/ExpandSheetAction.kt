/*
 * A suspend function object that, when invoked, passes the controller's anchored state,
 * SheetValue.Expanded and the current velocity read from its FloatState to a_2.b.
 */
package androidx.ui.material

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.FloatState

class ExpandSheetAction(
    val sheetState: SheetController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = sheetState.anchoredState

        androidx.compose.material3.internal.a_2.b(
            state,
            SheetValue.Expanded,
            (state.velocityState as FloatState).floatValue()
        )
    }
}
