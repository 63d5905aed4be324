/*
 * Turns each value from an upstream flow into another model, picked by the integer kind given at
 * construction, and passes the result to the downstream collector. Apart from its two fields the
 * class keeps no state, so every emit is handled on its own. Each branch casts the input to the
 * type it expects for its kind, so the producing flow and the kind must be paired correctly. Most
 * kinds pass on exactly one value per input; kind 18 may pass on nothing. Much of the work is
 * handed to mapper objects; the purchase, locale and navigation branches compute their results
 * inline.
 */
package app.flow.mapper

import app.billing.PurchaseCheck
import app.config.SettingsProxy
import app.data.model.ContentSetConfig
import androidx.work.impl.model.WorkSpec
import app.flow2.LocaleFilter
import app.flow2.SortComparator
import app.items.Holder
import app.items.ItemMarker
import logging.AppLog
import app.mapper.LocalActionMapper
import app.mapper.LocalQuestionMapper
import app.metrics.ScoreDefaults
import app.metrics.SizeSpec
import app.model.Achievement
import app.model.AnswerState
import app.model.ButtonGroup
import app.model.CategoryStats
import app.model.ContentMode
import app.model.ItemCategory
import app.model.License
import app.model.PurchaseSource
import app.model.SelectedConfig
import app.model.TestSession
import app.model.UserData
import app.player.ui.NavigationAction
import app.progress.ExamEntry
import app.test.model.CategoryStatistic
import app.model.FusedTest
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalLicense
import app.test.model.LocalTest
import app.test.model.ProgressRecord
import app.test.model.TestWithQuestions
import app.ui2.CursorReader
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.S_2
import kotlinx.coroutines.flow.FlowCollector
import room.EntityMapper
import room.StoredSet
import util.toSession
import java.util.Calendar
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import coil.size.Dimension.Pixels
import androidx.work.Data
import androidx.work.WorkInfo.PeriodicityInfo
import androidx.compose.ui.unit.Constraints

/**
 * Collector that maps every collected value in the way selected by [kind]
 * and passes the result on to [downstream].
 */
class FlowMappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kinds outside 0 to 28 fall to the last branch and are treated as UserData; a mismatched
     * input fails at its cast instead of being skipped.
     */
    override suspend fun emit(v: Any?) {
        when (kind) {
            0 -> { downstream.emit(PurchaseCheck.check(v as List<Purchase>)) }
            1 -> { downstream.emit((v as Holder).items.filterIsInstance<ItemMarker>()) }
            // Only purchases whose b() returns 1 become License objects.
            2 -> { downstream.emit((v as List<Purchase>)
                .filter { it.b() == 1 }
                .map { purchase ->
                    val purchaseTime = purchase.c()
                    val token = purchase.d()
                    val autoRenewing = purchase.f()
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = purchase.c()
                    // Zeroing seconds, minutes and milliseconds cuts the time down to the start of
                    // its hour before the yearly steps are added.
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    // 31536000000 ms is one year of 365 days
                    var expiry = calendar.timeInMillis + 31536000000L
                    // This counts whole 365-day years since that hour, truncating any fraction.
                    val years = ((System.currentTimeMillis() - calendar.timeInMillis) / 31536000000L).toInt()
                    // The expiry is pushed past the current time. If the truncated time is T and
                    // now is T plus 2.5 years, then years is 2 and expiry is T plus 3 years.
                    // Within the first year, years is 0 and expiry stays T plus 1 year.
                    if (years > 0) {
                        expiry = years * 31536000000L + expiry
                    }
                    val purchaseMap: Map<String, String> = SettingsProxy.instance.settings.getWarnings()
                    val matching = LinkedHashMap<String, String>()
                    // Entries whose value equals the first element of a() are collected;
                    // LinkedHashMap keeps the iteration order of the settings map, so firstOrNull
                    // on the next step takes the earliest matching key.
                    for ((key, value) in purchaseMap) {
                        AppLog.tree.log("$value - ${purchase.a()}")
                        if (value == purchase.a().first()) {
                            matching[key] = value
                        }
                    }
                    License(PurchaseSource.PURCHASE, expiry, matching.keys.firstOrNull() ?: "no purchase map", purchaseTime, null, token, null, autoRenewing)
                }) }
            // Kind 3 converts to Locale before sorting, while kind 4 sorts the raw strings with
            // the country list and converts afterwards.
            3 -> { downstream.emit((v as List<String>)
                .map { Locale(it) }.sortedWith(SortComparator(0))) }
            4 -> { downstream.emit((v as List<String>).sortedWith(LocaleFilter(
                listOf("DE", "FR", "IT", "EN"), 0)).map { Locale(it) }) }
            5 -> { downstream.emit(EntityMapper.toSetConfig(v as ContentSetConfig)) }
            6 -> { downstream.emit((v as List<ContentSetConfig>).map { EntityMapper.toSetConfig(it) }) }
            // A null test gives an empty list instead of null.
            7 -> { downstream.emit((v as TestWithQuestions?)?.let {
                it.questions.map { q -> q.code }
            } ?: emptyList<Any?>()) }
            8 -> { downstream.emit(toSession(v as FusedTest)) }
            9 -> { downstream.emit((v as List<String>).firstOrNull()) }
            10 -> {
                downstream.emit((v as List<LocalLicense>)
                    .map { LocalLicenseMapper.toModel(it) })
            }
            // Every ItemCategory without a mapped achievement gets a placeholder with an empty
            // string and 0L. Placeholders are sorted among themselves and appended after the
            // mapped items, which keep their order.
            11 -> { val items = (v as List<LocalAchievement>).map { LocalAchievementMapper.toModel(it) }
                val defaultAchievementIds = ItemCategory.entries.filter { it !in items.map { it.achievement } }
                val defaultItems = defaultAchievementIds.map { Achievement("", it, 0L) }
                downstream.emit(items + defaultItems.sortedWith(SortComparator(8))) }
            12 -> { downstream.emit((v as List<LocalTest>)
                .map { S_2.E(it) }) }
            13 -> { downstream.emit(LocalQuestionMapper.toStatistic(v as CategoryStatistic)) }
            14 -> { downstream.emit((v as List<LocalAction>)
                .map { LocalActionMapper.toModel(it) }) }
            15 -> { downstream.emit((v as List<LocalTest>)
                .map { S_2.E(it) }) }
            16 -> { downstream.emit((v as Map<String, ProgressRecord>)
                .mapValues { CategoryStats(it.value.total, it.value.correct, it.value.incorrect, 0, 0, 0) }) }
            17 -> {
                downstream.emit((v as List<StoredSet>).map { it: StoredSet ->
                    val storedProgress = if (it.progress.isNotEmpty()) it.progress[0] else Data.EMPTY
                    // UUID.fromString throws IllegalArgumentException for an id that is not in
                    // UUID form.
                    val uuid = UUID.fromString(it.id)
                    val tags = HashSet(it.tags)
                    // An interval of 0 means no periodicity, so range is null.
                    val range = if (it.interval != 0L) PeriodicityInfo(it.interval, it.flex) else null
                    // The next run time is computed only when state is 1; every other state gets
                    // Long.MAX_VALUE.
                    val nextTimeDelay = if (it.state == 1) {
                        val hasBackoff = it.state == 1 && it.attemptCount > 0
                        WorkSpec.calculateNextRunTime(
                            hasBackoff, it.attemptCount, it.backoffMode, it.backoffDelay, it.lastRunTime, it.runCount,
                            it.interval != 0L, it.initialDelay, it.flex, it.interval, it.overrideTime
                        )
                    } else Long.MAX_VALUE
                    ExamEntry(uuid, it.state, tags, it.output, storedProgress,
                        it.attemptCount, it.version, it.conditions, it.initialDelay, range, nextTimeDelay, it.stopReason) })
            }
            18 -> {
                // Zero constraints give null. An unbounded side becomes ScoreDefaults.undefined
                // instead of a pixel size.
                val size = (v as Constraints).let { s ->
                    if (s.isZero) null else
                        SizeSpec(if (s.hasBoundedWidth) Pixels(s.maxWidth) else ScoreDefaults.undefined, if (s.hasBoundedHeight) Pixels(s.maxHeight) else ScoreDefaults.undefined)
                }
                // nothing is passed on for an empty value
                if (size != null) {
                    downstream.emit(size)
                }
            }
            // The boolean is passed on inverted.
            19 -> { downstream.emit(!(v as Boolean)) }
            20 -> { downstream.emit((v as UserData).adminMode) }
            // A null session hides the button. A null current answer makes the comparison with
            // IDLE true, so it counts as answered.
            21 -> { downstream.emit((v as TestSession?)?.let {
                // On the last question, the result is FINISH when the answer is not IDLE or the
                // mode is TEST. For example, with 10 questions, position 9 and a non-TEST mode, an
                // IDLE answer falls through to CHECK, and an evaluated answer gives FINISH.
                if (it.test.position == it.questions.size - 1 &&
                    (it.currentAnswer()?.let { answer -> CursorReader.evaluateState(answer, 0) } != AnswerState.IDLE ||
                            it.test.mode == ContentMode.TEST))
                    NavigationAction.FINISH
                else if (it.test.mode == ContentMode.TEST) NavigationAction.NEXT
                else if (it.currentAnswer()?.let { answer -> CursorReader.evaluateState(answer, 0) } != AnswerState.IDLE) NavigationAction.NEXT
                else NavigationAction.CHECK
            } ?: NavigationAction.HIDE) }
            // first() throws NoSuchElementException on an empty list.
            22 -> { downstream.emit((v as List<Pair<String, Long>>).first()) }
            23 -> { downstream.emit(
                (v as UserData).selectedConfig) }
            24 -> { downstream.emit((v as UserData).additionalLanguage) }
            25 -> { downstream.emit((v as UserData).adminMode) }
            26 -> { downstream.emit((v as Pair<String, List<Locale>>).let {
                val label = it.first
                val values = it.second
                // Every entry is built with available set to true, so only SELECTED and AVAILABLE
                // groups come out of this branch. An entry is selected when its language equals
                // the label.
                val list = values.map { value ->
                    SelectedConfig(value, value.getLanguage() == label, true)
                }
                // toSortedMap orders the groups by ButtonGroup's natural enum order. Locales with
                // an empty language are dropped after grouping, so a group can end up as an empty
                // list.
                list.groupBy {
                    when {
                        it.selected -> ButtonGroup.SELECTED
                        it.available -> ButtonGroup.AVAILABLE
                        else -> ButtonGroup.LOCKED
                    }
                }.mapValues {
                    it.value.map { it.obj as Locale }.filter { !it.getLanguage().isNullOrEmpty() }
                }.toSortedMap()
            }) }
            27 -> { downstream.emit((v as UserData).scoreId) }
            28 -> { downstream.emit((v as UserData).additionalLanguage) }
            else -> { downstream.emit((v as UserData).selectedConfig) }
        }
    }
}
