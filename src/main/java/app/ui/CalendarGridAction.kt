/*
 * Packs two unrelated one-argument callbacks into one class chosen by kind. Kind 0 receives a
 * LazyGridScope and adds one grid item per day of a DayRangeData. DayItemInfo objects supply the
 * keys and content types, and DayListItem draws each cell from the progress and trophy functions.
 * Any other kind receives a reminder time and saves it through the view model's coroutine scope.
 * It then invokes callback if notification permission is not granted.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.reminder.ReminderViewModel
import app.reminder.SaveReminderTime
import kotlinx.coroutines.launch
import java.time.LocalDate

class CalendarGridAction(
    val primary: Any?,
    val secondary: Any?,
    val callback: Function<*>,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val contentStatic = primary as DayRangeData
                val getProgress = secondary as (LocalDate) -> Float
                val hasTrophy = callback as (LocalDate) -> Boolean
                val scope = arg as LazyGridScope
                scope.items(
                    count = contentStatic.dayList.size,
                    key = DayItemInfo(contentStatic, 0),
                    contentType = DayItemInfo(contentStatic, 1),
                    itemContent = DayListItem(0, getProgress as kotlin.jvm.functions.Function1<Any?, Any?>, contentStatic, hasTrophy) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit
                )
            }
            else -> {
                val time = arg as Long
                val context = secondary as Context
                val viewModel = primary as ReminderViewModel
                // The save is launched without waiting, so the permission check below runs before
                // the save finishes.
                viewModel.viewModelScope.launch(block = SaveReminderTime(viewModel, time))
                // нет разрешения на уведомления — вызываем запрос
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    (callback as () -> Unit)()
                }
            }
        }
    }
}
