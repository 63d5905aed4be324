/*
 * Renders a month calendar grid that shows a pulsing shimmer placeholder until month data arrives,
 * then animates over to the real cells. shimmerContent keeps a nullable month state and fills it
 * from a LaunchedEffect keyed on the shown and selected dates. A null state selects the shimmer
 * branch and a non-null state selects the real grid. Both branches sit below a weekday label row
 * and draw through surfaceCard's seven-column lazy grid. Colours come from shimmerColors, which
 * reads the current MaterialTheme and so only works inside composition.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calendar.weekdayLabels
import app.learn.cards.Dimens
import app.theme.appColors
import E0.*
import java.time.LocalDate

/**
 * Shared gap, used for calendarIcon padding and as shimmerContent's default spacing.
 */
val defaultSpacing: Dp = Dimens.spacing

/**
 * Draws a rounded card filled with color. The default modifier makes a square as wide as its
 * parent: aspectRatio 1 with width constraints tried first.
 */
@Composable
fun iconPlaceholder(
    modifier: Modifier = Modifier.fillMaxWidth().aspectRatio(1f, false),
    color: Color,
    backgroundColor: Color = shimmerColors().borderColor,
    enabled: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // enabled selects the outlined variant, whose 1dp border uses backgroundColor. The filled
    // variant ignores backgroundColor.
    if (enabled) {
        OutlinedCard(
            modifier = modifier,
            shape = RoundedCornerShape(6),
            colors = CardDefaults.outlinedCardColors().copy(containerColor = color),
            border = BorderStroke(1.dp, backgroundColor),
            content = content,
        )
    } else {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(6),
            colors = CardDefaults.cardColors().copy(containerColor = color),
            content = content,
        )
    }
}

@Composable
fun calendarIcon(icon: ImageVector, tint: Color) {
    // Fills the available height, inset by defaultSpacing on every side, with a fixed content
    // description.
    Icon(
        icon,
        "Calendar Icon",
        Modifier.fillMaxHeight().padding(defaultSpacing),
        tint,
    )
}

/**
 * spacing is used both as the outer content padding and as the gap between cells in each
 * direction. When state is null, the grid remembers its own scroll state, so callers that need to
 * drive scrolling must pass one.
 */
@Composable
fun surfaceCard(
    spacing: Dp,
    modifier: Modifier = Modifier,
    state: LazyGridState? = null,
    content: LazyGridScope.() -> Unit,
) {
    // Seven columns, one per weekday
    LazyVerticalGrid(
        columns = GridCells.Fixed(7),
        modifier = modifier.fillMaxSize(),
        state = state ?: rememberLazyGridState(),
        contentPadding = PaddingValues(spacing),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = true,
        content = content,
    )
}

@Composable
fun shimmerContent(
    dateMillis: Long,
    modifier: Modifier,
    spacing: Dp = defaultSpacing,
    selectedDateMillis: Long? = null,
    onStart: (LocalDate) -> Float = { -1f },
    onEnd: (LocalDate) -> Boolean = { false },
) {
    // A null value means no month has been loaded yet, and it selects the shimmer branch below.
    val monthState = remember { mutableStateOf<EventProcessorState?>(null) }
    val gridState = rememberLazyGridState()

    // The effect cancels and restarts when either date key changes. It does not restart when new
    // onStart lambdas arrive, so a running load keeps the callback captured at launch.
    LaunchedEffect(dateMillis, selectedDateMillis) {
        loadMonth(gridState, dateMillis, selectedDateMillis, onStart, monthState)
    }

    // AnimatedVisibility keeps exiting content on screen until its exit animation ends, so for a
    // moment both grids can be stacked in this Column.
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            progressBar(spacing)
            val month = monthState.value
            AnimatedVisibility(visible = month != null) {
                // The state argument is nullable because this content is still composed during its
                // exit animation, after month has become null again.
                placeholderBox(modifier, gridState, spacing, month, onStart, onEnd)
            }
            // Shimmer grid while the month is not loaded yet
            AnimatedVisibility(visible = month == null) {
                shimmerAnimation(spacing)
            }
        }
    }
}

@Composable
fun placeholderBox(
    modifier: Modifier,
    gridState: LazyGridState,
    spacing: Dp,
    state: EventProcessorState?,
    onStart: (LocalDate) -> Float,
    onEnd: (LocalDate) -> Boolean,
) {
    // Hands over the caller's gridState, which is the same state loadMonth receives, so the load
    // step and this grid share one scroll position.
    surfaceCard(spacing, modifier, gridState) {
        monthCells(state, onStart, onEnd)
    }
}

@Composable
fun ColumnScope.progressBar(spacing: Dp) {
    // The row shows no labels until weekdayLabels emits, because collection starts from an empty
    // list.
    val labels by weekdayLabels.collectAsState(emptyList())
    // The side inset is twice the spacing: for example, 8dp spacing gives 16dp at the start and at
    // the end.
    LazyRow(
        modifier = Modifier.padding(start = spacing * 2, end = spacing * 2).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        weekdayHeader(labels, spacing)
    }
}

@Composable
fun shimmerAnimation(
    spacing: Dp,
    startColor: Color = shimmerColors().shimmerStart,
    endColor: Color = shimmerColors().shimmerEnd,
) {
    // Each colour leg lasts 500 ms with linear easing, and Reverse makes it run back again. A full
    // start to end to start cycle therefore takes 1000 ms and repeats for as long as this stays
    // composed.
    val transition = rememberInfiniteTransition("shimmerColorInf")
    val shimmerColor by transition.animateColor(
        initialValue = startColor,
        targetValue = endColor,
        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Reverse),
        label = "shimmerColor",
    )

    // No state is passed, so the shimmer grid remembers its own scroll state, separate from the
    // real month grid.
    surfaceCard(spacing) {
        shimmerCells(shimmerColor)
    }
}

/**
 * Builds a new CalendarColors positionally from theme and app colours on each call, so every
 * default parameter that calls it reads the theme separately.
 */
@Composable
fun shimmerColors(): CalendarColors = CalendarColors(
    MaterialTheme.colorScheme.d,
    MaterialTheme.colorScheme.d,
    appColors().accent,
    MaterialTheme.colorScheme.d,
    MaterialTheme.colorScheme.d,
    MaterialTheme.colorScheme.e,
    Color.Transparent,
    MaterialTheme.colorScheme.j,
    MaterialTheme.colorScheme.k,
    MaterialTheme.colorScheme.j.copy(alpha = 0.2f),
    Color.Transparent,
    MaterialTheme.colorScheme.a.copy(alpha = 0.2f),
    Color.Transparent,
    MaterialTheme.colorScheme.a.copy(alpha = 0.2f),
    MaterialTheme.colorScheme.e.copy(alpha = 0.2f),
)
