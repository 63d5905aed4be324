/*
 * Defines the two callbacks a bottom sheet reports to, and a dismiss handler that animates the
 * sheet away before it tells the view model. The opt-in is needed because SheetState is
 * experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A bottom sheet's view model and controller as a merged lambda (app.player.ui.ComposeBlockLambda,
// kind 3) calls them; nothing in the app builds that lambda's kind 3.

interface SheetViewModel {
    fun onDismiss()
}

interface SheetController {
    fun onAction()
}

/** The sheet's dismissal: hides [sheetState] in [scope], then tells [viewModel]. */
class SheetEvents(
    private val scope: CoroutineScope,
    private val viewModel: SheetViewModel,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // onDismiss runs when the hide job completes, even if it is cancelled or fails, so the
        // view model hears of every dismissal.
        scope.launch { sheetState.hide() }.invokeOnCompletion { viewModel.onDismiss() }
    }
}
