/*
 * Adds the statistic grid's pieces: a forwarder onto LazyGridScope.items, a closing full-width
 * spacer, the goal date-picker dialog and an achievement row. The caller owns the dialog's
 * MutableState<Boolean>. The dialog draws nothing while it is false. The confirm action gets that
 * same state together with the picker's state and the callback. The achievement row reads only the
 * unlocked flag and two resource ids from its LocalAchievement.
 */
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
import app.ui.MultiActionLambda
import app.dialog.subtitle
import app.dialog.title
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** LazyGridScope.items(count) with the content type read by [contentType], under its shrunk name. */
fun LazyGridScope.k0(count: Int, key: ((Int) -> Any)?, contentType: (Any?) -> Any?, span: Any?, itemContent: Any) =
    items(count, key, null, { contentType(it) }, T0.asComposable<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))

/** The items that close the statistic grid: the space under the last card, above the system bars. */
fun PurchaseCheck.addItems(scope: LazyGridScope) =
    scope.item(key = "bottomSpacer", span = { GridItemSpan(maxLineSpan) }) {
        // The spacer is as tall as the bottom safe-drawing inset, so the last card can scroll
        // clear of the system bars. maxLineSpan makes it fill a whole grid row, and the fixed key
        // keeps it stable.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
    }

/**
 * The statistic card's goal dialog, shown while [showDialog] is set: the exam date picker, open on
 * [finishTimestamp]. Confirming hands the picked date to [onAction] (when one is picked); dismissing only closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatisticDialog(showDialog: MutableState<Boolean>, onAction: (Long?) -> Unit, finishTimestamp: Long?) {
    // Returning before rememberDatePickerState drops the picker state while the dialog is hidden.
    // Each reopening therefore starts again from finishTimestamp, not from an earlier unconfirmed
    // pick.
    if (!showDialog.value) return
    // A null finishTimestamp opens the picker with no day selected.
    val state = rememberDatePickerState(initialSelectedDateMillis = finishTimestamp)
    // The confirm button shows goalButtonRes when no exam date exists yet and goalChangeButtonRes
    // once one does.
    DatePickerDialog(
        onDismissRequest = DialogToggle(showDialog, 1),
        confirmButton = {
            TextButton(onClick = MultiActionLambda(showDialog, 10, onAction, state)) { Text(stringResource(if (finishTimestamp == null) goalButtonRes else goalChangeButtonRes)) }
        },
    ) {
        // The picker writes into the same state object the confirm action reads its selection
        // from.
        DatePicker(state)
    }
}

/** An achievement of the statistic grid's lists: its title and what it asks for, faded while locked. */
@Composable
fun AchievementItem(achievement: app.model.LocalAchievement) {
    // Locked achievements draw at 40 percent opacity and unlocked ones fully opaque. The padding
    // is 16 dp on the sides and 8 dp above and below.
    androidx.compose.foundation.layout.Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .alpha(if (achievement.unlocked) 1f else 0.4f),
    ) {
        // title and subtitle are string resource ids resolved here, so they follow the current
        // locale.
        Text(stringResource(achievement.title), style = MaterialTheme.typography.titleSmall)
        Text(stringResource(achievement.subtitle), style = MaterialTheme.typography.bodySmall)
    }
}
