/*
 * Dispatches one callback on `kind`, and each branch reads `source` and `payload` as its own
 * types. The branches build a range from an entry, log a screen view, forward a disposable-effect
 * metric report, route a string to one of two handlers, remove a posted runnable, share a captured
 * bitmap, or add three lazy-list items. Because `kind` is fixed at construction, a `source` or
 * `payload` of the wrong type only fails with a ClassCastException on the first invoke.
 */
package app.events

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.protobuf.c0_2
import androidx.lifecycle.viewModelScope
import app.ui2.RangeHelpers
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import achievements.ui.ItemTextContent
import achievements.ui.StatisticViewModel
import app.player.ui.ScreenSectionLambda
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.EventParam
import app.jank.MetricsState
import app.learn.cards.DisposeAction
import kotlinx.coroutines.launch
import logging.AppLog

internal class EventHandler(
  private val source: Any?,
  private val kind: Int,
  private val payload: Any?,
) : Function1<Any?, Any?> {

  override fun invoke(o: Any?): Any? {
    return when (kind) {
      0 -> {
        val entry = o as RangeEntry?
        val builder = source as RangeBuilder
        // The shared builder is cleared before the null check, so even a null entry leaves it
        // empty.
        builder.reset()

        if (entry != null) {
          val engine = (payload as Dependencies).state as SessionEngine
          // The scale comes from the engine's `scaleOf` for this entry and is set on the builder
          // before `update` runs.
          builder.setScale(((engine.scaleOf).invoke(entry) as Number).toDouble())

          val context = engine.context
          // The engine's shared context is pointed at this builder on every call, just before it
          // is handed to `update`.
          context.setTarget(builder)

          engine.update(entry, context)
          // The result is read back from the builder only after `update`, so it reflects the scale
          // and the update together.
          RangeHelpers.toRange(builder)
        } else {
          // A null entry returns `EmptyRanges` rather than anything derived from the cleared
          // builder.
          EmptyRanges
        }
      }
      1 -> {
        val screen = o as DisposableEffectScope
        val screenName = payload as String
        val tracker = source as AnalyticsTracker
        // The screen name comes from `payload`, so one handler instance always reports the same
        // screen.
        tracker.track(
            AnalyticsEvent("screen_view", listOf(EventParam("screen_name", screenName)))
        )
        // `DisposeAction(0)` is returned as the effect's dispose result.
        DisposeAction(0)
      }
      2 -> {
        val scope = o as DisposableEffectScope
        val reportMetric = source as (DisposableEffectScope, MetricsState) -> DisposableEffectResult
        val metrics = payload as MetricsState
        reportMetric(scope, metrics)
      }
      3 -> {
        val s = o as String
        // Strings starting with either prefix go to the `source` handler, and every other string
        // goes to the `payload` handler.
        if (s.startsWith("de_boat_standardDefault") || s.startsWith("http")) {
          (source as (String) -> Unit).invoke(s)
        } else {
          (payload as (String) -> Unit).invoke(s)
        }
      }
      4 -> {
        val e = o as Throwable?
        (source as HandlerHolder).handler.removeCallbacks(payload as Runnable)
      }
      5 -> {
        val bitmap = o as Bitmap
        val visible = payload as MutableState<Boolean>
        // Visibility is cleared first, and sharing then runs in `viewModelScope`, so it is
        // cancelled when the view model is cleared.
        visible.value = false
        val viewModel = source as StatisticViewModel
        viewModel.viewModelScope.launch {
          shareReport(viewModel, bitmap)
        }
        AppLog.instance.log("Captured: ${bitmap.width} x ${bitmap.height}")
        Unit
      }
      else -> {
        val lazyScope = o as LazyListScope
        val statistic = source as Statistic
        val group = payload as AchievementGroup
        val firstItem = ItemTextContent(statistic, 0)
        // Three items are added in a fixed order: text items 0 and 1, then the group section, each
        // under its own constant key.
        c0_2.w(lazyScope, ComposableBlock(firstItem, 1743152761, true))
        val secondItem = ItemTextContent(statistic, 1)
        c0_2.w(lazyScope, ComposableBlock(secondItem, -33587856, true))
        val sectionItem = ScreenSectionLambda(group, 3)
        c0_2.w(lazyScope, ComposableBlock(sectionItem, 752762801, true))
        Unit
      }
    }
  }
}
