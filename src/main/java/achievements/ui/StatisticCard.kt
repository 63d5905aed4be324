/*
 * Maps the statistic card's names onto Statistic fields and a string resource, and keeps the
 * card's day countdown current. CountdownTicker is a suspend function object invoked with a scope.
 * Each pass computes the day count from the system clock into the shared MutableLongState, then
 * sleeps until the next local midnight. It ends by itself once the exam day has come, writing 0
 * last. Before that it runs until its scope is cancelled.
 */
package achievements.ui

import androidx.compose.runtime.MutableLongState
import app.achievements2.Statistic
import app.strings.AppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The statistic card's names for the statistic: since when the user learns, and the exam date. */
val Statistic.timestamp: Long get() = appInstallTimestamp

/**
 * Nullable, unlike timestamp. CountdownTicker takes a non-null deadline, so a null one must be
 * handled before constructing it.
 */
val Statistic.deadline: Long? get() = finishTimestamp

/** The statistic card in its card (kind 1) or its inner column (kind 0). */
typealias StatisticCardContent = CardContent

/** The card's goal button content (the item texts' last kind). */
typealias ButtonContent = ItemTextContent

/** The card's action that opens the goal dialog. */
typealias StateAction = DialogToggle

/** The statistic card's texts. */
object Strings {
    /** "%1$d days until the exam" */
    val countdownLabel = AppStrings.core_data_statistic_days_until_exam
}

/**
 * Counts the days from today to the exam on [deadline] into [remaining] (0 once the exam day has
 * come), again at each midnight.
 */
class CountdownTicker(
    private val deadline: Long,
    private val remaining: MutableLongState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The zone is read once per run, so a time-zone change only takes effect when the ticker is
     * started again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val zone = ZoneId.systemDefault()
        // The exam's calendar day is fixed from deadline at start. The time of day inside deadline
        // is discarded.
        val exam = Instant.ofEpochMilli(deadline).atZone(zone).toLocalDate()
        while (true) {
            val today = LocalDate.now(zone)
            // For example, today day D-3 with the exam on day D writes 3. A past exam gives a
            // negative count, which is written as 0.
            remaining.longValue = ChronoUnit.DAYS.between(today, exam).coerceAtLeast(0L)
            // On or after the exam day the loop stops, right after writing 0.
            if (!today.isBefore(exam)) return
            // Sleeps to the next local midnight. If the clock is already past it, the delay is
            // negative and returns at once, so the loop just recomputes.
            delay(today.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - System.currentTimeMillis())
        }
    }
}

/** Typography's bodySmall, under its shrunk name (the styles in declaration order). */
val androidx.compose.material3.Typography.l: androidx.compose.ui.text.TextStyle get() = bodySmall
