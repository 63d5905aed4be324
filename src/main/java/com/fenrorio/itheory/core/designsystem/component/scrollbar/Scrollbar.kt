/*
 * Draws a vertical scrollbar for lazy lists and grids and turns thumb drags into scrolls. The
 * rememberScrollbarState extensions derive a ScrollbarState from the visible items, and Scrollbar
 * draws it. A drag hands the thumb's new fraction to a rememberThumbMover lambda, which scrolls
 * the state to the matching item. All positions are fractions of the track from 0 to 1, so the
 * same state fits any height.
 */
@file:Suppress("UNCHECKED_CAST")

package com.fenrorio.itheory.core.designsystem.component.scrollbar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Where a scrollbar's thumb stands: its length and how far it has moved, both as fractions of the track. */
@Immutable
data class ScrollbarState(
    val thumbSizePercent: Float = 0f,
    val thumbMovedPercent: Float = 0f,
)

/**
 * The thumb's length is the visible share of items, and its offset is the share of items before
 * the first visible one: 10 visible of 100, starting at 30, gives 0.1 and 0.3.
 */
private fun scrollbarState(firstVisible: Int, visibleCount: Int, itemsAvailable: Int): ScrollbarState {
    /**
     * With no items, or nothing laid out yet, the thumb has zero size and the bar hides it.
     */
    if (itemsAvailable <= 0 || visibleCount <= 0) return ScrollbarState()
    val size = (visibleCount.toFloat() / itemsAvailable).coerceIn(0f, 1f)
    /**
     * The offset is capped at 1 minus the size so the thumb stays on the track: starting at 95
     * with 10 visible of 100 gives 0.9, not 0.95.
     */
    val moved = (firstVisible.toFloat() / itemsAvailable).coerceIn(0f, 1f - size)
    return ScrollbarState(size, moved)
}

/**
 * Maps a fraction back to an item index, rounded and kept within the list: 0.42 of 50 items gives
 * 21, and an empty list gives 0.
 */
private fun itemAt(percent: Float, itemsAvailable: Int): Int =
    (percent * itemsAvailable).roundToInt().coerceIn(0, (itemsAvailable - 1).coerceAtLeast(0))

/** The scrollbar state of a list of [itemsAvailable] items, following its scrolling. */
@Composable
fun LazyListState.rememberScrollbarState(itemsAvailable: Int): ScrollbarState {
    // Keyed on the state and the item count, so a new list or count starts a fresh derivation.
    val state by remember(this, itemsAvailable) {
        // derivedStateOf reruns on every scroll but notifies readers only when the resulting state
        // changes, so a thumb that stays put causes no recomposition.
        derivedStateOf { scrollbarState(firstVisibleItemIndex, layoutInfo.visibleItemsInfo.size, itemsAvailable) }
    }
    return state
}

/** The scrollbar state of a grid of [itemsAvailable] items, following its scrolling. */
@Composable
fun LazyGridState.rememberScrollbarState(itemsAvailable: Int): ScrollbarState {
    val state by remember(this, itemsAvailable) {
        derivedStateOf { scrollbarState(firstVisibleItemIndex, layoutInfo.visibleItemsInfo.size, itemsAvailable) }
    }
    return state
}

/** The scrollbar state of a staggered grid of [itemsAvailable] items, following its scrolling. */
@Composable
fun LazyStaggeredGridState.rememberScrollbarState(itemsAvailable: Int): ScrollbarState {
    val state by remember(this, itemsAvailable) {
        derivedStateOf { scrollbarState(firstVisibleItemIndex, layoutInfo.visibleItemsInfo.size, itemsAvailable) }
    }
    return state
}

/** Scrolls the list to the item at the fraction of the track the thumb was moved to. */
@Composable
fun LazyListState.rememberThumbMover(itemsAvailable: Int): (Float) -> Unit {
    // The scope belongs to this composition, so scrolls still running are cancelled when the
    // composition leaves.
    val scope = rememberCoroutineScope()
    // Remembering keeps one lambda across recompositions until the state or the count changes.
    return remember(this, itemsAvailable) {
        { percent: Float -> scope.launch { scrollToItem(itemAt(percent, itemsAvailable)) } }
    }
}

/** Scrolls the grid to the item at the fraction of the track the thumb was moved to. */
@Composable
fun LazyGridState.rememberThumbMover(itemsAvailable: Int): (Float) -> Unit {
    val scope = rememberCoroutineScope()
    return remember(this, itemsAvailable) {
        { percent: Float -> scope.launch { scrollToItem(itemAt(percent, itemsAvailable)) } }
    }
}

/** Scrolls the staggered grid to the item at the fraction of the track the thumb was moved to. */
@Composable
fun LazyStaggeredGridState.rememberThumbMover(itemsAvailable: Int): (Float) -> Unit {
    val scope = rememberCoroutineScope()
    return remember(this, itemsAvailable) {
        { percent: Float -> scope.launch { scrollToItem(itemAt(percent, itemsAvailable)) } }
    }
}

/**
 * A vertical scrollbar: a track with a thumb placed by [state]. Dragging the thumb reports the
 * fraction of the track it was moved to through [onThumbMoved]; without it the bar only shows.
 */
@Composable
fun Scrollbar(
    state: ScrollbarState,
    modifier: Modifier = Modifier,
    onThumbMoved: ((Float) -> Unit)? = null,
) = VerticalScrollbar(state, modifier, onThumbMoved)

@Composable
private fun VerticalScrollbar(state: ScrollbarState, modifier: Modifier, onThumbMoved: ((Float) -> Unit)?) {
    // rememberUpdatedState lets the gesture block, started once under pointerInput(Unit), read the
    // latest callback and state without restarting the drag.
    val onMoved by rememberUpdatedState(onThumbMoved)
    val currentState by rememberUpdatedState(state)
    BoxWithConstraints(modifier.width(8.dp).fillMaxHeight()) {
        // A thumb of zero or full length means there is nothing to scroll, so only the empty 8 dp
        // track is laid out and nothing is drawn.
        if (state.thumbSizePercent <= 0f || state.thumbSizePercent >= 1f) return@BoxWithConstraints
        val trackHeight = maxHeight
        Box(
            Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // percent is the thumb's running position for this drag; it is reseeded from
                    // the state at each drag start, so earlier drags leave no drift.
                    var percent = currentState.thumbMovedPercent
                    detectVerticalDragGestures(
                        onDragStart = { percent = currentState.thumbMovedPercent },
                    ) { change, dragAmount ->
                        change.consume()
                        // dragAmount in pixels over the box's pixel height gives a fraction, so 40
                        // px on a 400 px track moves 0.1; the clamp keeps the whole thumb on the
                        // track.
                        percent = (percent + dragAmount / size.height).coerceIn(0f, 1f - currentState.thumbSizePercent)
                        // A drag changes nothing by itself; the thumb moves only when the caller's
                        // scroll feeds a new state back in.
                        onMoved?.invoke(percent)
                    }
                },
        ) {
            ScrollbarThumbBox(
                Modifier
                    .offset(y = trackHeight * state.thumbMovedPercent)
                    .fillMaxHeight(state.thumbSizePercent),
            )
        }
    }
}

@Composable
private fun ScrollbarThumbBox(modifier: Modifier, active: Boolean = false) {
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(
                if (active) MaterialTheme.colorScheme.onSurface
                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            ),
    )
}

/** The scrollbar of a list. */
@Composable
fun LazyListState.Scrollbar(
    state: ScrollbarState,
    modifier: Modifier = Modifier,
    onThumbMoved: ((Float) -> Unit)? = null,
) = VerticalScrollbar(state, modifier, onThumbMoved)

/** A scrollbar the user can drag to scroll [gridState]. */
@Composable
fun DraggableScrollbar(
    gridState: LazyGridState,
    state: ScrollbarState,
    onThumbMoved: (Float) -> Unit,
    modifier: Modifier = Modifier,
) = VerticalScrollbar(state, modifier, onThumbMoved)

/** [DraggableScrollbar] as composer-level code calls it. */
fun DraggableScrollbar(
    gridState: LazyGridState,
    state: ScrollbarState,
    onThumbMoved: (Float) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // The composable lambda runs as a function of composer and flags, inside the caller's
    // composition.
    val content: @Composable () -> Unit = { DraggableScrollbar(gridState, state, onThumbMoved, modifier) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The thumb alone, over the whole height, for [gridState]; it darkens while pressed or dragged. */
@Composable
fun ScrollbarThumb(gridState: LazyGridState, interactionSource: InteractionSource) {
    // The pressed and dragged flags come from the caller's interaction source, and nothing here
    // emits into it.
    val pressed by interactionSource.collectIsPressedAsState()
    val dragged by interactionSource.collectIsDraggedAsState()
    // Derived from the grid's own total item count, so this thumb needs no count from the caller.
    val state by remember(gridState) {
        derivedStateOf {
            scrollbarState(
                gridState.firstVisibleItemIndex,
                gridState.layoutInfo.visibleItemsInfo.size,
                gridState.layoutInfo.totalItemsCount,
            )
        }
    }
    BoxWithConstraints(Modifier.width(8.dp).fillMaxHeight()) {
        // Same rule as the bar: nothing is drawn when the thumb would be empty or would cover the
        // whole track.
        if (state.thumbSizePercent > 0f && state.thumbSizePercent < 1f) {
            ScrollbarThumbBox(
                Modifier.offset(y = maxHeight * state.thumbMovedPercent).fillMaxHeight(state.thumbSizePercent),
                active = pressed || dragged,
            )
        }
    }
}
