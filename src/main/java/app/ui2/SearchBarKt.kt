/*
 * Wraps a Material 3 docked search bar with a back button, a clear button and keyboard handling,
 * and sets view tooltips across API levels. The caller owns the query text: edits leave through
 * onSearchQueryChanged, and the bar shows searchQuery back. Expansion follows enabled and is
 * reported through onItemSelected, which also receives false whenever the soft keyboard is gone. A
 * search runs from the IME search action or a hardware Enter key, and both paths hide the keyboard
 * first.
 */
package app.ui2

import android.os.Build
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.learn.cards.Dimens
import app.strings.AppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBar(
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    onSearchTriggered: (String) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    active: Boolean = true,
    @StringRes searchHint: Int = AppStrings.core_data_feature_search_hint,
    onItemSelected: (Boolean) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is true while the keyboard inset has any height, and each change restarts the effect
    // keyed on it.
    val isImeVisible by rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)

    // Release focus and collapse once the keyboard has been dismissed
    LaunchedEffect(isImeVisible) {
        // The effect also runs on first composition, so if no keyboard is showing the bar reports
        // itself collapsed straight away.
        if (!isImeVisible) {
            focusRequester.freeFocus()
            onItemSelected(false)
        }
    }

    // The IME search action and the Enter key handler share this path, so both hide the keyboard
    // before passing on the query from the current composition.
    val onSearchExplicitlyTriggered = {
        keyboardController?.hide()
        onSearchTriggered(searchQuery)
    }

    DockedSearchBar(
        inputField = {
            SearchBarDefaults.InputField(
                query = searchQuery,
                onQueryChange = onSearchQueryChanged,
                onSearch = { onSearchExplicitlyTriggered() },
                expanded = enabled,
                onExpandedChange = onItemSelected,
                placeholder = { Text(stringResource(searchHint)) },
                leadingIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                trailingIcon = {
                    if (searchQuery.isNotEmpty()) {
                        // This button shows only while there is text; it empties the query through
                        // the caller and takes focus back so typing can continue.
                        IconButton(onClick = {
                            onSearchQueryChanged("")
                            focusRequester.requestFocus()
                        }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
            )
        },
        expanded = enabled,
        onExpandedChange = onItemSelected,
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.searchBarPadding)
            .focusRequester(focusRequester)
            // Hardware Enter key triggers the search
            .onKeyEvent {
                // Returning true consumes Enter so it is not handled further; every other key
                // passes through.
                if (it.key == Key.Enter) {
                    onSearchExplicitlyTriggered()
                    true
                } else {
                    false
                }
            }
            .testTag("searchTextField"),
        content = content,
    )

    // Keyed on active, so focus is requested only when active changes to true with an empty query;
    // a non-empty query leaves focus where it is.
    LaunchedEffect(active) {
        if (active && searchQuery.isEmpty()) {
            focusRequester.requestFocus()
        }
    }
}

fun setTooltipText(
    view: View, tooltipText: CharSequence?
) {
    // View.tooltipText exists from API 26; older versions go through TooltipCompat.
    if (Build.VERSION.SDK_INT >= 26) {
        view.tooltipText = tooltipText
    } else {
        TooltipCompat.setTooltipText(view, tooltipText)
    }
}
