/*
 * Holds seven untyped arguments and, on invoke, casts them to the parameters of one of two
 * screens. Kind 0 renders SettingsBody with a ConfigUiState and five callbacks. Any other kind
 * renders TestProgressRoute with a view model, a callback, two ProgressAction values, a
 * SettingsCallback and a SavedStateHandle. Each field carries a different type per kind, so a
 * wrong pairing fails at runtime when it is cast.
 */
package app.license

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import app.action.ProgressAction
import app.test.progress.TestProgressRoute
import app.test.progress.TestProgressViewModel

@Suppress("UNCHECKED_CAST")
class ScreenContentSlot(
    private val modifier: Modifier,
    private val state: Any?,
    private val onAction: Function1<Nothing, Any?>,
    private val onDismiss: Function1<Nothing, Any?>,
    private val onSelect: Function1<Nothing, Any?>,
    private val lazyItems: Function<*>,
    private val extraArg: Any?,
    private val changedFlags: Int,
    private val kind: Int
) {
    @Composable operator fun invoke() = when (kind) {
        0 -> SettingsBody(
            modifier,
            state as ConfigUiState,
            onAction as (Any?) -> Unit,
            onDismiss as (Any?) -> Unit,
            onSelect as (Any?) -> Unit,
            lazyItems as (Any?) -> Unit,
            extraArg as (Any?) -> Unit
        )
        else -> TestProgressRoute(
            modifier,
            state as TestProgressViewModel,
            onAction as (Any?) -> Unit,
            onDismiss as ProgressAction,
            onSelect as ProgressAction,
            lazyItems as SettingsCallback,
            extraArg as SavedStateHandle
        )
    }
}
