/*
 * Routes each value from a flow into one of eleven behaviors picked by kind, with primary and
 * secondary holding whatever that behavior needs. Kinds 1, 2, 3, 4, 7 and 8 transform the value
 * and pass it to a downstream FlowCollector held in primary. Kinds 5 and 9 write into Compose
 * state, kind 0 drives ripples on a RippleIndicationNode, and any other kind moves an Offset
 * Animatable. emitStartOnce backs kind 6 and needs primary to be one BooleanRef kept across calls.
 */
package app.flow

import android.os.CancellationSignal
import androidx.activity.BackEventCompat
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.CategoryDaoCallable
import app.data.ConfigRepository
import app.data.InfoPageRepository
import app.data.LikePatterns
import app.data.PositionComparator
import app.model.AppSettings
import app.model.Entry
import app.model.EntrySource
import app.model.InfoPage
import app.model.SourcedEntry
import app.model.TrackedItem
import app.ui.CategoryScreenModel
import app.ui.ConfigUiState
import app.ui.InteractionStateHolder
import app.ui.NewItemTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * 種別 [kind] ごとに異なる処理を行う FlowCollector。
 * [primary] と [secondary] の中身は種別によって変わる。
 */
@Suppress("UNCHECKED_CAST")
class CodeFlowCollector(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?
) : FlowCollector<Any?> {

    // 購読者が 1 つ以上になった最初の 1 回だけ START を送出する。
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            // The flag must be the same BooleanRef on every call; a fresh one each time would send
            // START again on every positive count.
            val started = primary as Ref.BooleanRef
            if (!started.element) {
                // The flag is set before emitting, so it stays set even if the emit suspends or
                // throws.
                started.element = true
                (secondary as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Each branch casts value, primary and secondary to the types its kind expects, and a mismatch
     * throws ClassCastException; any kind outside 0 to 9 is treated as an Offset target.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val interaction = value as Interaction
                val node = primary as RippleIndicationNode
                when (interaction) {
                    is PressInteraction.Press -> {
                        // The container is built once from the node's view and cached on the node,
                        // so later presses reuse it.
                        val container = node.rippleContainer
                            ?: RippleContainers.create(node.view).also { node.rippleContainer = it }
                        val host = container.getRippleHost(node)
                        host.addRipple(
                            interaction,
                            node.bounded,
                            node.rippleSize,
                            node.rippleRadius,
                            node.color.value,
                            node.rippleAlpha.value.pressedAlpha,
                            node.onInvalidateRipple
                        )
                        // Release and Cancel find the ripple through this stored host, and do
                        // nothing while it is still null.
                        node.rippleHost.value = host
                    }
                    is PressInteraction.Release -> {
                        node.rippleHost.value?.removeRipple()
                    }
                    is PressInteraction.Cancel -> {
                        node.rippleHost.value?.removeRipple()
                    }
                    else -> {
                        // Hover, focus and other non-press interactions go to the state layer,
                        // which gets the collecting scope for its own work.
                        node.stateLayer.handleInteraction(interaction, secondary as CoroutineScope)
                    }
                }
            }
            1 -> {
                val entry = value as Entry
                (primary as FlowCollector<Any?>).emit(SourcedEntry(secondary as EntrySource, entry))
            }
            2 -> {
                val items = value as List<Any?>
                // 基準リスト内の位置で並べ替える
                val order = (secondary as List<Any?>).withIndex().associateBy({ it.value }, { it.index })
                val sorted = items.sortedWith(PositionComparator(order, 1))
                (primary as FlowCollector<Any?>).emit(sorted)
            }
            3 -> {
                val code = value as String?
                val collector = primary as FlowCollector<Any?>
                // A null code yields an all-null ConfigUiState without calling the repository.
                val state = if (code == null) {
                    ConfigUiState(null, null)
                } else {
                    val (config, info) = (secondary as ConfigRepository).load(code)
                    ConfigUiState(config, info)
                }
                collector.emit(state)
            }
            4 -> {
                val settings = value as AppSettings
                // A new list is built for each value, so the admin page is added only while the
                // current settings ask for it; example: showAdminUnlock true gives AGB, PRIVACY,
                // ADMIN_UNLOCK.
                val pages = listOf(InfoPage.AGB, InfoPage.PRIVACY).toMutableList()
                if (settings.showAdminUnlock) {
                    pages.add(InfoPage.ADMIN_UNLOCK)
                }
                // emitAll collects the observed flow in full, so the next settings value is not
                // handled until that flow completes.
                val flow = (secondary as InfoPageRepository).observe(*pages.toTypedArray())
                (primary as FlowCollector<Any?>).emitAll(flow)
            }
            5 -> {
                // Every back progress event marks the gesture as active and copies its progress
                // into the float state.
                val event = value as BackEventCompat
                (primary as MutableState<Boolean>).value = true
                (secondary as MutableFloatState).floatValue = event.progress
            }
            6 -> emitStartOnce((value as Number).toInt())
            7 -> {
                val code = value as String
                val repository = (secondary as CategoryScreenModel).categoryRepository
                val collector = primary as FlowCollector<Any?>
                val dao = repository.dao
                val pattern = LikePatterns.toLikePattern(code)
                val statement = RoomSQLiteQuery.acquire(
                    "\n        SELECT COUNT(*) FROM `category`\n        WHERE `code` IN (\n            SELECT DISTINCT `category` FROM `question`\n            WHERE `config` LIKE (?)\n        )\n        ORDER BY `sort`\n    ",
                    1
                )
                statement.bindString(1, pattern)
                // The count query runs through Room's coroutine executor with the transaction flag
                // set and a new CancellationSignal per code.
                val count = CoroutinesRoom.execute(
                    dao.database,
                    true,
                    CancellationSignal(),
                    CategoryDaoCallable(dao, statement, 11)
                )
                collector.emit(count)
            }
            8 -> {
                val incoming = value as List<TrackedItem>
                val tracker = secondary as NewItemTracker
                val previous = tracker.lastItems.value
                var result: List<TrackedItem> = emptyList()
                // The first list only seeds the tracker, and an empty list is emitted; example:
                // stored [a, b], incoming [b, c] emits [c] and stores [b, c].
                if (previous == null) {
                    tracker.lastItems.value = incoming
                } else {
                    // 前回のリストに無い項目だけを送出する
                    val added = incoming.filter { item -> previous.none { it.key == item.key } }
                    if (added.isNotEmpty()) {
                        result = added
                    }
                    // The stored list is replaced even when nothing was added, so a key that drops
                    // out and comes back counts as new again.
                    tracker.lastItems.value = incoming
                }
                (primary as FlowCollector<Any?>).emit(result)
            }
            9 -> {
                val interaction = value as Interaction
                // Start events are added and end events remove their matching start, so the list
                // holds only interactions still in progress.
                val interactions = primary as MutableObjectList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // フォーカス=1, ホバー=2, 押下=4 のフラグを合成する
                var flags = 0
                // The flags are rebuilt from the whole list each time; example: hover entered,
                // then pressed, gives 2 or 4 = 6, and after release it falls back to 2.
                interactions.forEach {
                    when (it) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                (secondary as InteractionStateHolder).interactionState.intValue = flags
            }
            else -> {
                val target = value as Offset
                val animatable = primary as Animatable<Offset, AnimationVector2D>
                // A move animates in a new coroutine only when both offsets are specified and y
                // changes; example: (0, 10) to (50, 10) snaps, because y is the same.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (secondary as CoroutineScope).launch { animatable.animateTo(target) }
                } else {
                    animatable.snapTo(target)
                }
            }
        }
    }
}
