/*
 * Bundles one of two click actions as a no-argument function, chosen by the constructor used. Kind
 * 0 launches a permission request through PermissionDialogViewModel. Kind 1 opens the link of the
 * selected detail item and reports errors in a snackbar. The untyped fields callbackA and target
 * hold different types for each kind, so the casts in invoke hold only because each constructor
 * fixes the kind.
 */
package app.dialog

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import app.detail.DetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallbackAction private constructor(
    private val kind: Int,
    private val viewModel: ViewModel,
    private val scope: CoroutineScope,
    private val callbackA: Any,
    private val target: Any
) : () -> Unit {

    constructor(
        viewModel: DetailViewModel,
        scope: CoroutineScope,
        onShowSnackbar: suspend (String, String?) -> Boolean,
        context: Context
    ) : this(1, viewModel, scope, onShowSnackbar, context)

    constructor(
        scope: CoroutineScope,
        viewModel: PermissionDialogViewModel,
        requestPermissionLauncher: ActivityResultLauncher<String>,
        onDismiss: () -> Unit
    ) : this(0, viewModel, scope, requestPermissionLauncher, onDismiss)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val requestPermissionLauncher = callbackA as ActivityResultLauncher<String>
                val onDismiss = target as () -> Unit
                // The request runs in a launched coroutine, so invoke returns before the
                // permission flow finishes.
                scope.launch {
                    (viewModel as PermissionDialogViewModel).onPermissionRequested(requestPermissionLauncher, onDismiss)
                }
            }
            else -> {
                val onShowSnackbar = callbackA as suspend (String, String?) -> Boolean
                val context = target as Context
                // openLink reports an error as a string resource id, which is resolved through
                // context and shown with null as the second snackbar argument.
                val onError: (Int) -> Unit = { messageRes ->
                    scope.launch { onShowSnackbar(context.getString(messageRes), null) }
                }
                val detailViewModel = viewModel as DetailViewModel
                val details = detailViewModel.currentDetails()
                // Nothing happens when there are no details, no item is selected, or the matching
                // item has no url.
                if (details != null) {
                    val selectedId = details.selectedItem()?.id
                    if (selectedId != null) {
                        // Throws NoSuchElementException when no item has the selected id
                        val url = details.items.first { it.item.id == selectedId }.item.url
                        if (url != null) {
                            detailViewModel.openLink(url, onError)
                        }
                    }
                }
            }
        }
    }
}
