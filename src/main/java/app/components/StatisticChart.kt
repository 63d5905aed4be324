/*
 * Connects the statistic card's calendar to composer-level callers. StatisticChart wraps
 * shimmerContent in a composable lambda, invokes it with the caller's composer, and turns the
 * untyped callbacks into typed ones. ValueCallback supplies those callbacks: kind 8 gives the
 * day's ratio that colors it, and kind 9 checks unlocked achievements for a trophy mark.
 */
@file:Suppress("UNCHECKED_CAST")

package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.dp
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import app.ui.defaultSpacing
import app.ui.shimmerContent
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The statistic card's learning calendar, called with an explicit composer: the days from
 * [fromMillis] to [toMillis] (the exam), each colored by [getProgress] and marked by [hasTrophy].
 * Bit 4 of [defaults] leaves the spacing to the calendar.
 */
fun StatisticChart(
    fromMillis: Long, modifier: Modifier, spacing: Float, toMillis: Long?,
    getProgress: Function1<Any?, Any?>, hasTrophy: Function1<Any?, Any?>,
    composer: Composer, changed: Int, defaults: Int,
) {
    // Each callback result is cast for every date drawn, so getProgress must return a Float and
    // hasTrophy a Boolean, or drawing throws. A given spacing is read as dp.
    val content: @Composable () -> Unit = {
        shimmerContent(
            fromMillis, modifier, if (defaults and 4 != 0) defaultSpacing else spacing.dp, toMillis,
            { date -> getProgress(date) as Float }, { date -> hasTrophy(date) as Boolean },
        )
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * A one-argument callback chosen by [kind]: 2 a progress bar's semantics (its first value as the
 * range info), 8 a calendar day's progress, 9 whether a trophy was won that day.
 */
class ValueCallback(private val captured: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any kind other than 2 and 8 takes the trophy check.
     */
    override fun invoke(date: Any?): Any? = when (kind) {
        // Kind 2 reads the first element of the captured list as the progress, on a fixed 0 to 1
        // range. It returns Unit, as a semantics block needs.
        2 -> {
            (date as SemanticsPropertyReceiver).progressBarRangeInfo =
                ProgressBarRangeInfo(((captured as ArrayList<*>)[0] as Number).toFloat(), 0.0F..1.0F)
            Unit
        }
        // The share of the day's answers that were right; -1 where nothing was answered that day.
        8 -> (captured as Statistic).dailyState[date as LocalDate]?.let { it.ratio(it.correct + it.multipleCorrect) } ?: -1f
        else -> (captured as AchievementGroup).allAchievements.any {
            // An achievement marks the day only if it is unlocked, has a positive date, and that
            // epoch-millisecond date falls on the day in the device's time zone. For example, an
            // unlock one minute after local midnight counts for the new day.
            it.unlocked && it.date > 0 && Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDate() == date
        }
    }
}
