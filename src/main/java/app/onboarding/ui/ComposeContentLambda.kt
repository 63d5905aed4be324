/*
 * Renders one of three Compose contents chosen by variant, reading its three captured values by
 * casting them to the types that variant expects. Variant 0 draws the onboarding body inside
 * scaffold padding, variant 1 fills a bottom bar row, and any other value draws a sheet header.
 * Only variant 0 reads the invocation argument p1.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.BottomBarLoaded
import app.theme.BottomBarState
import app.theme.StringRes
import app.ui.ArrowBackIcons
import app.ui2.SheetHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import util.ActionButton
import util.IconButton
import androidx.compose.material3.IconButton as MaterialIconButton

/**
 * Content lambdas for the onboarding screen body, its bottom app bar and its bottom sheet;
 * [variant] selects which one runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val firstCapture: Any?,
    val variant: Int,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // p1 must be PaddingValues here, or the cast throws ClassCastException.
                val padding = p1 as PaddingValues
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    // A loaded state shows the pager at its stored position, with secondCapture as
                    // the page callback; Loading shows only the title bar.
                    when (val state = firstCapture as OnboardingUiState) {
                        is OnboardingUiStateLoaded ->
                            OnboardingPager(
                                state.position,
                                state.content,
                                secondCapture as (Int) -> Unit,
                                isVisible = false,
                            )

                        OnboardingUiState.Loading -> TitleBar(thirdCapture as Modifier)
                    }
                }
            }

            // Runs in the RowScope of TheoryBottomAppBar
            1 -> {
                // The close button is always present in variant 1, whatever the bottom bar state
                // is.
                MaterialIconButton(onClick = firstCapture as () -> Unit) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                val bottomBarState = secondCapture as BottomBarState
                // Any state other than BottomBarLoaded leaves the row with the close button alone.
                if (bottomBarState is BottomBarLoaded) {
                    IconButton(
                        onClick = thirdCapture as () -> Unit,
                        icon = ArrowBackIcons.backIcon,
                        label = stringResource(StringRes.back),
                    )
                    // The empty onClick together with enabled = false makes this button only
                    // display the label.
                    ActionButton({}, enabled = false) {
                        Text(bottomBarState.label)
                    }
                }
            }

            // Runs in the ColumnScope of ModalBottomSheet
            else -> {
                val textState = thirdCapture as MutableState<String>
                val value = textState.value
                val scope = firstCapture as CoroutineScope
                val sheetState = secondCapture as SheetState
                // Keying on all three captures rebuilds the dismiss lambda only when one of them
                // changes, so recompositions reuse the same instance.
                val onDismiss = remember(scope, sheetState, textState) {
                    {
                        // hide() suspends, so it runs in the launched coroutine, and the text is
                        // cleared at once without waiting for the sheet to close.
                        scope.launch { sheetState.hide() }
                        textState.value = ""
                    }
                }
                SheetHeader(value, onDismiss)
            }
        }
    }
}
