/*
 * Wraps content in a full-size box and turns taps and drags on it into a scroll fraction between 0
 * and 1. The box records its start and end along the main axis as one packed long, and forwards
 * press and drag interactions to an optional interaction source. It sizes itself to its largest
 * children, all placed at the origin. Each measure pass stores the radius in pixels as the thumb
 * length. When onFling is given, two effects watch the last tap and drag offsets: a tap scrolls
 * the state and reports the fraction, while a drag only reports it.
 */
package app.achievements

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import app.scrolling.ScrollRange
import app.scrolling.ScrollableLayoutState

@Composable
fun ScrollableLayout(
    state: ScrollableLayoutState,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    radius: Float = 40f,
    onFling: ((Float) -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Fixed to vertical, so every orientation branch below takes y and height.
    val orientation = Orientation.Vertical
    // Last press offset, local to the box. It is Unspecified until the first press, so the tap
    // effect skips its initial value.
    val rtlPending = remember { mutableStateOf(Offset.Unspecified) }
    // Last drag position, also local to the box and Unspecified until a drag starts.
    val ltrSize = remember { mutableStateOf(Offset.Unspecified) }
    // NaN until the first measure pass stores the thumb length, and both effects do nothing while
    // it is NaN.
    val reverseScrollWidth = remember { mutableFloatStateOf(Float.NaN) }
    // Starts as 0, which unpacks to start 0 and end 0 with a length of 0, so no fraction is
    // computed before the first positioning.
    val combinedScrollPosition = remember { mutableStateOf(ScrollRange(0L)) }
    val boxModifier = (interactionSource?.let { modifier.hoverable(it) } ?: modifier)
        .fillMaxSize()
        .onGloballyPositioned { coordinates ->
            // Start and end of the layout along the main axis, packed as two floats (start high, end low)
            val position = coordinates.positionInRoot()
            val start = if (orientation == Orientation.Vertical) position.y else position.x
            val length = if (orientation == Orientation.Vertical) coordinates.size.height else coordinates.size.width
            val end = start + length
            // For example, a box at y=100 with a height of 500 packs start 100 and end 600, and
            // sizeRange later gives 500.
            combinedScrollPosition.value =
                ScrollRange((start.toRawBits().toLong() shl 32) or (end.toRawBits().toLong() and 0xFFFFFFFFL))
        }
        .pointerInput(Unit) {
            // tryAwaitRelease returns true on release and false when the gesture is cancelled, so
            // each Press is followed by a Release or a Cancel.
            detectTapGestures(onPress = { offset ->
                rtlPending.value = offset
                val press = PressInteraction.Press(offset)
                interactionSource?.emit(press)
                if (tryAwaitRelease()) {
                    interactionSource?.emit(PressInteraction.Release(press))
                } else {
                    interactionSource?.emit(PressInteraction.Cancel(press))
                }
            })
        }
        .pointerInput(Unit) {
            // Kept for this pointerInput block so onDragEnd stops the same Start it emitted.
            // tryEmit does not suspend, which fits these plain callbacks.
            var drag: DragInteraction.Start? = null
            detectDragGestures(
                onDragStart = { offset ->
                    ltrSize.value = offset
                    drag = DragInteraction.Start().also { interactionSource?.tryEmit(it) }
                },
                onDragEnd = { drag?.let { interactionSource?.tryEmit(DragInteraction.Stop(it)) } },
                onDrag = { change, _ -> ltrSize.value = change.position },
            )
        }
    Box(boxModifier) {
        // Rebuilt only when radius, state or orientation change. The thumb length is rewritten on
        // every measure with the current density.
        val measurePolicy = remember(radius, state, orientation) {
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // With no children the box falls back to the minimum constraints. Otherwise it
                // takes the widest and the tallest child, which may be two different children.
                val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
                val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
                // For example, a radius of 40 at density 2.75 gives a thumb of 110 px.
                reverseScrollWidth.floatValue = radius.dp.toPx()
                layout(width, height) {
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        }
        Layout(content = content, measurePolicy = measurePolicy)
    }
    // Without onFling no effect is launched, so taps and drags only update state and the
    // interaction source.
    if (onFling == null) return
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the offset changes, so a second press at exactly the same
        // point does not scroll again.
        snapshotFlow { rtlPending.value }.collect { offset ->
            if (offset.isSpecified) {
                val thumb = reverseScrollWidth.floatValue
                val track = sizeRange(combinedScrollPosition.value.packedValue) - thumb
                if (!thumb.isNaN() && track > 0f) {
                    val axis = if (orientation == Orientation.Vertical) offset.y else offset.x
                    // This centres the thumb on the touch. With a 110 px thumb and a 500 px
                    // layout, the track is 390, so a tap at y=250 gives (250-55)/390 = 0.5. Taps
                    // above 55 clamp to 0, and taps below 445 clamp to 1.
                    val fraction = ((axis - thumb / 2f) / track).coerceIn(0f, 1f)
                    state.scrollToFraction(fraction)
                    onFling(fraction)
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        snapshotFlow { ltrSize.value }.collect { offset ->
            if (offset.isSpecified) {
                val thumb = reverseScrollWidth.floatValue
                val track = sizeRange(combinedScrollPosition.value.packedValue) - thumb
                if (!thumb.isNaN() && track > 0f) {
                    val axis = if (orientation == Orientation.Vertical) offset.y else offset.x
                    // Same arithmetic as the tap, but the fraction goes only to onFling and the
                    // state is not scrolled.
                    onFling(((axis - thumb / 2f) / track).coerceIn(0f, 1f))
                }
            }
        }
    }
}

// Difference between the two floats packed into the value: low half minus high half
fun sizeRange(range: Long): Float =
    Float.fromBits((range and 0xFFFFFFFFL).toInt()) - Float.fromBits((range shr 32).toInt())

// Main-axis half of a packed value: low bits for vertical, high bits for horizontal
fun mainAxisValue(range: Long, orientation: Orientation): Int = when (orientation) {
    // The halves come back as raw Int bits, without the float conversion that sizeRange applies.
    Orientation.Vertical -> (range and 0xFFFFFFFFL).toInt()
    Orientation.Horizontal -> (range shr 32).toInt()
}

/**
 * Splits the value the same way as mainAxisValue: the low 32 bits for vertical and the high 32
 * bits for horizontal, returned as a raw Int.
 */
fun mainAxisLength(range: Long, orientation: Orientation): Int = when (orientation) {
    Orientation.Vertical -> (range and 0xFFFFFFFFL).toInt()
    Orientation.Horizontal -> (range shr 32).toInt()
}
