/*
 * Adapts one backing object, chosen by the constructor, to several unrelated roles: scroll
 * position queries, a session result handler, a Task completion listener, a billing setup
 * callback, soft keyboard control, pointer timeline production and a preference state cell. The
 * only state is target, and each method casts it to the type it needs without checking. A method
 * therefore works only on an instance built with the matching constructor and otherwise fails at
 * the cast. The scroll methods all read a ListLayoutState, while produce and updateState read and
 * rewrite the shared map or cell on every call.
 */
package app.ui4

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.content.query.ContentDao
import app.flow2.QuestionDao
import app.lambdas.MappedFlow
import app.prefs.flow.PrefDefaults
import app.prefs.flow.PrefError
import app.prefs.flow.PrefIdle
import app.prefs.flow.PrefLoading
import app.prefs.flow.PrefState
import app.ui.scroll.IndexTracker
import app.ui.scroll.ItemHolder
import app.ui.scroll.ScrollPositions
import billing.BillingConnection
import billingsetup.BillingSetupCoroutine
import client.ResultListener
import client.SessionController
import collections.LongKeyMap
import com.google.android.gms.internal.measurement.X1_2
import common.BillingResult
import compat.LegacyScrollHelper
import compat.LegacyScrollHelperApi26
import descriptor.Descriptor
import flowinternal.FlowMerge
import flowutil.FlowCollect
import flowutil.MutableStateCell
import focus.FocusRunnable
import grid.LayoutItem
import grid.ListLayoutState
import grid.SizeInfo
import ime.KeyboardController
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import keys.ResourceKey
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import layout.ScrollLayout
import logging.AppLog
import pointer.TimelineInput
import pointer.TimelineItem
import pointer.TimelineRange
import positioning.TimelineMeasurer
import result.SessionResult
import scroll.ScrollPriority
import scroll.ScrollReceiver
import span.ItemInfo
import span.ItemPlacement
import state.IntTracker
import state.OffsetTracker
import tasks.TimelineResult
import userdata.EntityMapper
import userdata.UserDataRepository
import viewsource.ViewTargetSource
import viewtarget.ViewTarget
import viewtarget.ViewTargetDefaults
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.compose.ui.layout.Remeasurement
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

open class StateBridge :
    OnCompleteListener<Any?>,
    ResultListener,
    ScrollPositions,
    ViewTarget {

    /**
     * The runtime type of this value depends on the constructor used and never changes afterwards.
     */
    @JvmField
    val target: Any?

    constructor(o: Any?) {
        target = o
    }

    constructor(contentDAO: ContentDao) {
        target = contentDAO
    }

    constructor(userDataRepository: UserDataRepository) {
        // The resulting flow is what the updates property casts and exposes.
        target = FlowCollect.distinct(MappedFlow(userDataRepository.flow, 9))
    }

    constructor(contentRepository: QuestionDao, userDataRepository: UserDataRepository) {
        // The user-data flow is transformed and made distinct, then merged with the repository's
        // distinct language list into one flow.
        val transform = LessonFlowTransform(2, null)
        target = EntityMapper.merge(
            FlowCollect.distinct(FlowCollect.transform(userDataRepository.flow, transform)),
            contentRepository.getDistinctLanguages(),
        )
    }

    constructor(source: ViewTargetSource?) {
        val defaults = ViewTargetDefaults.DEFAULT
        target = source
    }

    constructor(view: View?) {
        target =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On Android R and later a KeyboardController bound to the view is stored; older
                // versions wrap the view in a nested StateBridge. The cast to Any? selects the
                // general constructor, so the View constructor does not call itself.
                KeyboardController(view).also { it.view = view }
            } else {
                StateBridge(view as Any?)
            }
    }

    constructor(mode: Int) {
        target =
            when (mode) {
                // Mode 12 gives the pointer-range map used by produce, 13 the two-level map read
                // by lookup, 14 a counter, and 15 a state cell that starts at PrefIdle for
                // currentState and updateState. Any other value builds a scroll helper around this
                // bridge, using the API 26 variant on Android O and later.
                12 -> LongKeyMap<TimelineRange>(null)
                13 -> ConcurrentHashMap<Descriptor, Map<ResourceKey?, Any?>>(16)
                14 -> AtomicInteger(0)
                15 -> FlowCollect.stateCell(PrefIdle)
                else ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LegacyScrollHelperApi26(this)
                    } else {
                        LegacyScrollHelper(this)
                    }
            }
    }

    /** The admin flag of the user data (the user-data role): each change once. */
    @Suppress("UNCHECKED_CAST")
    val updates: kotlinx.coroutines.flow.Flow<Boolean> get() = target as kotlinx.coroutines.flow.Flow<Boolean>

    override fun getSpanCount(): Int =
        (target as ListLayoutState).itemCount()

    /**
     * first() throws NoSuchElementException when no items are currently visible.
     */
    override fun getFirstIndex(): Int =
        ((target as ListLayoutState).layoutInfo().visibleItems as List<*>).first().let { it as LayoutItem }.index

    override fun handleResult(result: SessionResult) {
        val controller = target as SessionController
        // A zero code requests the service using the controller's own scopes. Any other code goes
        // to the failure listener, or is dropped when none is set.
        if (result.code == 0) {
            controller.requestService(null, controller.getScopes())
            return
        }
        controller.failureListener?.onFailure(result)
    }

    override fun updateProgress(
        index: Int,
        offset: Int,
    ) {
        val listState = target as ListLayoutState
        // The offset is turned into a fraction of one item plus its spacing; for example, an
        // offset of 30 with a size of 120 gives 0.25. Float division by a zero size yields
        // Infinity or NaN rather than throwing.
        val progress = offset.toFloat() / listState.itemSizeWithSpacing()
        val position = listState.scrollPosition
        (position.pageState as IntTracker).setIntValue(index)
        (position.rangeTracker as IndexTracker).update(index)
        (position.offset as OffsetTracker).setFloatValue(progress)
        // After the page, range and offset are updated, lastKey is cleared and a remeasure is
        // forced if one is available, so layout follows the new position.
        position.lastKey = null
        (listState.remeasurement.value as Remeasurement?)?.forceRemeasure()
    }

    override fun getCurrentPage(): Int =
        (target as ListLayoutState).firstVisibleOffset

    override suspend fun fetchData(block: suspend ScrollReceiver.() -> Unit) {
        (target as ListLayoutState).scroll(ScrollPriority.Default, block)
    }

    override fun getOffset(index: Int): Float {
        val listState = target as ListLayoutState
        val visibleItems = listState.layoutInfo().visibleItems as List<*>
        val item = visibleItems.find { (it as LayoutItem).index == index } as LayoutItem?
        return if (item != null) {
            item.offset.toFloat()
        } else {
            // Estimate the distance from the current position for items that are not laid out
            val indexDistance = (index - listState.currentIndex()).toFloat()
            val itemSize = listState.itemSize()
            indexDistance * ((listState.sizeInfo.value as SizeInfo).spacing + itemSize) -
                (listState.scrollPosition.offset as OffsetTracker).getFloatValue() * listState.itemSizeWithSpacing()
        }
    }

    override fun getCount(): Int =
        (target as ListLayoutState).lastVisibleIndex

    /**
     * The accessibility hooks add no extra data, create no node, report no focused node and handle
     * no action.
     */
    fun addExtraData(
        virtualViewId: Int,
        info: AccessibilityNodeInfoCompat?,
        extraDataKey: String?,
        arguments: Bundle?,
    ) {
    }

    fun createNode(virtualViewId: Int): AccessibilityNodeInfoCompat? = null

    fun findFocusedNode(): AccessibilityNodeInfoCompat? = null

    fun lookup(descriptor: Descriptor, key: ResourceKey?): Any? {
        // Returns null when either the descriptor has no inner map or that map has no entry for
        // the key.
        val map = (target as ConcurrentHashMap<Descriptor, Map<ResourceKey?, Any?>>)[descriptor]
        return map?.get(key)
    }

    fun currentState(): PrefState = (target as MutableStateCell).getValue() as PrefState

    fun hideSoftInput() {
        // A null target makes this a no-op; flag 0 requests hiding without extra conditions.
        val view = target as View?
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Returns true only when the index lies in [0, size) and its interval's span lookup reports
     * FULL. The lookup receives the position relative to the interval start, so index 7 in an
     * interval starting at 5 is checked as position 2. A missing lookup means false.
     */
    fun isItemPlacement(index: Int): Boolean {
        if (index >= 0) {
            val layout = target as ScrollLayout
            if (index < layout.size) {
                val holder: ItemHolder = layout.intervalAt(index)
                val info = holder.content as ItemInfo
                val position = index - holder.startIndex
                val spanLookup = info.spanLookup
                if (spanLookup != null && spanLookup(position) == ItemPlacement.FULL) {
                    return true
                }
            }
        }
        return false
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked before cancellation, so a task with an exception always resumes
        // the continuation with failure. A cancelled task cancels it, and any other task resumes
        // it with its result.
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                (target as CancellableContinuation<Any?>).cancel(null)
            } else {
                (target as CancellableContinuation<Any?>).resumeWith(Result.success(task.getResult()))
            }
        } else {
            (target as CancellableContinuation<Any?>).resumeWith(Result.failure(exception))
        }
    }

    fun onBillingSetupFinished(billingResult: BillingResult) {
        // Every result is logged, but only response code 0 launches the setup coroutine in the
        // connection's scope.
        AppLog.tree.log("onBillingSetupFinished: $billingResult")
        if (billingResult.responseCode == 0) {
            val connection = target as BillingConnection
            (connection.scope as CoroutineScope).launch(block = BillingSetupCoroutine(connection, null))
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    fun produce(
        event: X1_2,
        timelineMeasurer: TimelineMeasurer,
    ): TimelineResult {
        // Each input pointer is paired with its state from the previous event, taken from the
        // range map held in target.
        val inputs = event.b as ArrayList<TimelineInput>
        val outputs = LongKeyMap<TimelineItem>(inputs.size)
        val count = inputs.size
        for (i in 0 until count) {
            val input = inputs[i]
            val previousRanges = target as LongKeyMap<TimelineRange>
            val previous = previousRanges.get(input.id)
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On a pointer's first appearance there is no earlier record, so its own uptime and
            // position serve as the previous values, with previous down set to false.
            if (previous == null) {
                previousUptime = input.uptime
                previousPosition = input.position
                previousDown = false
            } else {
                // Stored positions are in screen coordinates and are converted to local
                // coordinates with the measurer.
                previousPosition = timelineMeasurer.toLocal(previous.screenPosition)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            val timelineItem =
                TimelineItem(
                    input.id,
                    input.uptime,
                    input.position,
                    input.down,
                    input.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    input.type,
                    input.historical,
                    input.scrollDelta,
                    input.originalPosition,
                )
            // The outputs are keyed by pointer id, so a duplicate id within one event keeps only
            // the later item.
            outputs.put(timelineItem, input.id)

            // Remember pressed pointers so the next event can report their previous state
            if (input.down) {
                val currentItemRange = TimelineRange(input.uptime, input.screenPosition, input.down)
                previousRanges.put(currentItemRange, input.id)
            } else {
                // Released pointers are removed, so a pointer pressed again later starts with no
                // previous record.
                previousRanges.remove(input.id)
            }
        }

        return TimelineResult(outputs, event)
    }

    fun showSoftInput() {
        val view =
            target as View? ?: return
        // If the view is in edit mode or is a text editor, it takes focus itself; otherwise the
        // currently focused view in its window is used.
        val focused =
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
        (
            focused
                ?: view.rootView.findViewById<View>(android.R.id.content)
        )?.takeIf(View::hasWindowFocus)?.let { it.post(FocusRunnable(it, 13)) }
    }

    /**
     * Loading or Idle are replaced by any new state. Defaults is replaced only by a strictly
     * higher level: level 2 gives way to level 3 but not to another level 2. Error is never
     * replaced.
     */
    fun updateState(newState: PrefState) {
        while (true) {
            val holder = target as MutableStateCell
            val current = holder.getValue()
            val currentPrefState = current as PrefState
            val next =
                when (currentPrefState) {
                    is PrefLoading, PrefIdle -> newState
                    is PrefDefaults -> if (newState.level > currentPrefState.level) newState else currentPrefState
                    is PrefError -> currentPrefState
                }
            // compareAndSet fails if another writer changed the cell after it was read, and the
            // loop then recomputes from the fresh value. Null values are passed as FlowMerge.NULL.
            if (holder.compareAndSet(current ?: FlowMerge.NULL, next ?: FlowMerge.NULL)) {
                break
            }
        }
    }
}
