@file:Suppress("UNCHECKED_CAST")

package achievements.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.billing.PurchaseCheck

/** LazyGridScope.items(count) with the content type read by [contentType], under its shrunk name. */
fun LazyGridScope.k0(count: Int, key: ((Int) -> Any)?, contentType: (Any?) -> Any?, span: Any?, itemContent: Any) =
    items(count, key, null, { contentType(it) }, T0.asComposable<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))

/** The items that close the statistic grid: the space under the last card, above the system bars. */
fun PurchaseCheck.addItems(scope: LazyGridScope) =
    scope.item(key = "bottomSpacer", span = { GridItemSpan(maxLineSpan) }) {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
    }

/**
 * The statistic card's goal dialog, shown while [showDialog] is set: the exam date picker, open on
 * [finishTimestamp]. Confirming hands true to [onAction], dismissing false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatisticDialog(showDialog: MutableState<Boolean>, onAction: (Boolean) -> Unit, finishTimestamp: Long?) {
    if (!showDialog.value) return
    val state = rememberDatePickerState(initialSelectedDateMillis = finishTimestamp)
    DatePickerDialog(
        onDismissRequest = {
            showDialog.value = false
            onAction(false)
        },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                onAction(true)
            }) { Text(stringResource(if (finishTimestamp == null) goalButtonRes else goalChangeButtonRes)) }
        },
    ) {
        DatePicker(state)
    }
}
