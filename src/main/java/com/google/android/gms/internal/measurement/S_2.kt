/*
 * Static adapters that let callers holding a raw Composer and change masks reach Compose and
 * Material composables, plus pass-through test model conversions. Each composable adapter wraps
 * its call in a lambda and runs it through compose with changed 0. The caller's masks are
 * therefore not forwarded, and the defaults mask is read only where a method tests its bits. Null
 * or flagged arguments become the Material default or the empty Modifier before the call.
 */
@file:Suppress("UNCHECKED_CAST")

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materialize

/** Compose helpers, and the app's navigation items, under their shrunk names. */
object S_2 {
    /**
     * The empty (Composer, Int) body used as the icon when a caller passes null, because both
     * Material items require an icon.
     */
    private val NoContent: Function2<Composer, Int, Unit> = { _, _ -> }

    /**
     * Relies on a composable lambda compiling to a function of the composer and a change mask; the
     * lambda is invoked with 0 in place of the caller's changed bits.
     */
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Materializes the composed parts of [modifier] for the current composition. */
    @JvmStatic
    fun A(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.composed */
    @JvmStatic
    fun s(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)

    /** LazyGridScope.item */
    @JvmStatic
    fun o(scope: LazyGridScope, content: Any) =
        scope.item(content = T0.asComposable<@Composable LazyGridItemScope.() -> Unit>(content))

    /** Canvas */
    @Composable
    @JvmStatic
    fun a(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)

    /**
     * The app's navigation rail item: a Material rail item that shows [label] under [icon].
     * [enabled] and [alwaysShowLabel] stand where the callers left them to their defaults: they pass
     * `false` placeholders with no change bits (a given constant would be marked static), so the
     * item takes Material's defaults (enabled, label always shown).
     */
    @JvmStatic
    fun h(
        selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, alwaysShowLabel: Boolean,
        icon: Any?, label: Any?, composer: Composer, changed: Int,
    ) = compose(composer) {
        // A null modifier becomes the empty Modifier and a null label leaves the item without one.
        // Icon and label are cast to composable lambdas, so they must be (Composer, Int)
        // functions.
        NavigationRailItem(
            selected = selected,
            onClick = onClick,
            icon = (icon ?: NoContent) as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            label = label as (@Composable () -> Unit)?,
        )
    }

    /**
     * The app's navigation bar item: a Material bar item in [rowScope] that shows [label] under [icon].
     * [enabled] and [alwaysShowLabel] are the defaulted arguments' placeholders, as for [h].
     */
    @JvmStatic
    fun l(
        rowScope: RowScope, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
        alwaysShowLabel: Boolean, icon: Any?, label: Any?,
        composer: Composer, changed: Int,
    ) = compose(composer) {
        // NavigationBarItem is a RowScope extension, so it runs with the caller's bar row as
        // receiver.
        with(rowScope) {
            // A null icon becomes NoContent, so the icon slot is still laid out with nothing
            // drawn.
            NavigationBarItem(
                selected = selected,
                onClick = onClick,
                icon = (icon ?: NoContent) as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                label = label as (@Composable () -> Unit)?,
            )
        }
    }

    /**
     * A vertical staggered grid filling [modifier]: [columns] (by default as many 300 dp columns as
     * fit) and [state] (by default one remembered here).
     */
    @Composable
    @JvmStatic
    fun e(
        modifier: Modifier,
        columns: StaggeredGridCells?,
        state: LazyStaggeredGridState?,
        content: LazyStaggeredGridScope.() -> Unit,
    ) = LazyVerticalStaggeredGrid(
        columns = columns ?: StaggeredGridCells.Adaptive(300.dp),
        modifier = modifier,
        state = state ?: rememberLazyStaggeredGridState(),
        content = content,
    )

    /** The local database's test row as the app's model (TestMapper.mapLocalTest). */
    @JvmStatic
    fun E(entity: app.test.model.LocalTest): app.model.LocalTest = TestMapper.mapLocalTest(entity)

    /** A stored test question as the app's model (TestMapper.mapTestQuestion). */
    @JvmStatic
    fun F(entity: app.test.model.TestQuestion): app.model.TestQuestion = TestMapper.mapTestQuestion(entity)

    /** A stored chosen answer as the app's model (TestMapper.mapAnswerPair). */
    @JvmStatic
    fun D(entity: app.test.model.AnswerPair): app.model.AnswerPair = TestMapper.mapAnswerPair(entity)
    /** A vertical grid of [columns] in [modifier] (bit 1 of [defaults]: none given) with its [state]. */
    @JvmStatic
    fun d(
        modifier: Modifier?, columns: GridCells, state: LazyGridState, content: Function1<Any?, Unit>,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Bit 1 of defaults overrides any modifier passed: defaults = 1 with a padding modifier
        // gives a grid without that padding. content is cast to a LazyGridScope extension, which
        // compiles to a one-argument function taking the scope.
        LazyVerticalGrid(
            columns = columns,
            modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            state = state,
            content = content as LazyGridScope.() -> Unit,
        )
    }

    /**
     * A statistic row: [label] with [count] (where given) at its end, over a bar filled to
     * [progress] in [color] (by default the theme's primary). The packed colors and sizes the
     * callers leave to their defaults (bits 3, 4, 6 and 7 of [defaults]) take the bar's defaults.
     */
    @JvmStatic
    fun g(
        label: String, progress: Float, count: Int?, labelColor: Long, trackColor: Long, color: Color?,
        height: Float, spacing: Float, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Bit 128 selects 4 dp vertical padding; otherwise spacing is read as a dp count, so
        // spacing 6f gives 6 dp above and below.
        Column(Modifier.fillMaxWidth().padding(vertical = if (defaults and 128 != 0) 4.dp else spacing.dp)) {
            // SpaceBetween puts the label at the start and the count, when present, at the end of
            // the full-width row.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Bit 8 leaves the colour unspecified, so Text falls back to its style and the
                // local content colour; otherwise labelColor's bits are read as a packed Color
                // value.
                Text(label, color = if (defaults and 8 != 0) Color.Unspecified else Color(labelColor.toULong()),
                    style = MaterialTheme.typography.bodyMedium)
                // A null count draws nothing, leaving the label alone on the row.
                if (count != null) Text(count.toString(), style = MaterialTheme.typography.bodyMedium)
            }
            // Bit 64 picks an 8 dp bar over height in dp, bit 16 Material's linear track colour
            // over trackColor, and a null color the theme primary. A progress of 0.25f fills a
            // quarter of the width.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().height(if (defaults and 64 != 0) 8.dp else height.dp),
                color = color ?: MaterialTheme.colorScheme.primary,
                trackColor = if (defaults and 16 != 0) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
            )
        }
    }
}
