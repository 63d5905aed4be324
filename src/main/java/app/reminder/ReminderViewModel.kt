/*
 * Holds the chosen reminder time in a state flow and sets it through a suspend action.
 */
package app.reminder

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The study reminder's time of day, as the reminder picker sets it (CalendarGridAction, kind 1). */
class ReminderViewModel : ViewModel() {
    /**
     * Null until a time is saved.
     */
    val reminderTime = MutableStateFlow<Long?>(null)
}

/** Saves [time] as the reminder's time. */
class SaveReminderTime(private val viewModel: ReminderViewModel, private val time: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Saving the time already held emits nothing new, because state flows skip equal values.
        viewModel.reminderTime.value = time
    }
}
