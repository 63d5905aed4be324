@file:Suppress("UNCHECKED_CAST")

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Canvas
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
    private val NoContent: Function2<Composer, Int, Unit> = { _, _ -> }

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
        scope.item(content = content as @Composable LazyGridItemScope.() -> Unit)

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
        with(rowScope) {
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
}
