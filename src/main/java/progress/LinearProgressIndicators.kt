/*
 * Draws a stacked horizontal progress bar in Compose: each progress value is clamped to 0..1,
 * optionally animated, and drawn as a consecutive segment over a full-width track.
 * LinearProgressIndicator builds the value list, wraps the caller's modifier with baseModifier and
 * a semantics block holding that list, and passes a TrackCanvasLambda to S_2.a. That lambda calls
 * drawRoundedSegment once for the track and once per value. StatisticProgressIndicator only
 * forwards theme-based defaults.
 */
package progress

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.a_2
import androidx.datastore.preferences.protobuf.c0_2
import animation.Easings
import animation.FloatAnimations
import app.config.LambdaAdapter
import app.components.ValueCallback as ActionLambda2
import com.google.android.gms.internal.measurement.S_2
import geometry.Sizes
import androidx.compose.ui.graphics.Color
import graphics.StrokeCapMapper
import kotlin.math.abs
import semantics.SemanticsModifiers
import theme.AppTheme
import theme.Companion
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import androidx.compose.ui.unit.LayoutDirection
import util.DialogLogger
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.graphics.drawscope.DrawScope

object LinearProgressIndicators{

    val maxWidth = 100f
    val strokeWidth = 8f
    val gapSize = 2f

    /**
     * Built once in the object and shared by every indicator: OffsetMeasureLambda goes through
     * a_2.b, then a semantics block, then b_2.i with gapSize.
     */
    val baseModifier: Modifier = b_2.i(SemanticsModifiers.semantics(
        a_2.b(ModifierCompanion.instance, OffsetMeasureLambda()),
        true,
        LambdaAdapter(6)
    ), 0f, gapSize, 1)

    @Composable
    fun LinearProgressIndicator(
        progress: Array<Float>,
        colors: Array<Color>,
        modifier: Modifier,
        minFraction: Float = strokeWidth,
        maxFraction: Float = maxWidth,
        duration: Long,
        animate: Boolean = true,
        segments: Int = 300
    ) {
        val list = ArrayList<Float>(progress.size)
        // Each value animates for `segments` milliseconds, and its delay grows with every earlier
        // value that is still moving. With 300, if the first two values are still moving, the
        // third waits 600 ms, while a settled value adds no delay.
        if (animate) {
            // every segment that is still moving delays the following ones by one more step
            var delayIndex = 0
            for (value in progress) {
                val floatValue = value
                val target = floatValue.coerceIn(0f, 1f)
                val easing = Easings.standard
                val animated = FloatAnimations.animateAsState(target, TweenSpec(segments, segments * delayIndex, easing), "progress")
                if (animated.value != floatValue ) {
                    delayIndex++
                }
                list.add(animated.value)
            }
        } else {
            for (value in progress) {
                list.add(value.coerceIn(0f, 1f))
            }
        }
        val combined = modifier.then(baseModifier)
        // The key compares the list by content, so the semantics object is rebuilt only when some
        // value changes.
        val semanticsProperties = remember(list) { ActionLambda2(list, 2) }
        val sizedModifier = d_2.k(SemanticsModifiers.semantics(combined, true, semanticsProperties), maxFraction, minFraction)
        // Recreated when values, duration or colors change; duration becomes TrackCanvasLambda's
        // startTime.
        val onDraw = remember(
            list,
            duration,
            colors
        ) { TrackCanvasLambda(duration, list, colors) }

        S_2.a(sizedModifier, onDraw)
    }

    @Composable
    fun StatisticProgressIndicator(
        statistic: Array<Float>,
        colors: Array<Color> = AppTheme.current().let { Companion.statisticColors() },
        modifier: Modifier,
        duration: Long = AppTheme.current().trackColor
    ) {
        return LinearProgressIndicator(
            statistic, colors, modifier,
            duration = duration
        )
    }

    /**
     * Places the segment between fractions start and end of the width, at mid-height. In
     * right-to-left layouts the fractions are mirrored: 0.2..0.5 on width 100 becomes 50..80 px.
     */
    fun drawRoundedSegment(
        drawScope: DrawScope,
        start: Float,
        end: Float,
        color: Long,
        strokeWidth: Float
    ) {
        val h: Float = Sizes.width(drawScope.size())
        val space: Float = Sizes.height(drawScope.size())
        val centerY: Float = space / 2
        val strokeWidthWithPadding: Float = strokeWidth / 2
        val isLtr: Boolean = drawScope.layoutDirection == LayoutDirection.Ltr
        var startReal: Float = (if (!isLtr) (1.0f - end) else start) * h
        var endReal: Float = (if (!isLtr) (1.0f - start) else end) * h
        // In this branch the positions are used unclamped, so the ends may extend past the track.
        if (StrokeCapMapper.areEqual(2, 0) || space > h) {
            val r = DialogLogger.offset(startReal, centerY)
            val c = DialogLogger.offset(endReal, centerY)
            c0_2.n(drawScope, color, r, c, strokeWidth, 0, 496)
            return
        }
        // keep the rounded ends inside the track
        val minMax = strokeWidthWithPadding..(h - strokeWidthWithPadding)
        // With strokeWidth 8 and width 100, both ends fall within 4..96, so a segment starting at
        // fraction 0 starts at 4 px.
        startReal = startReal.coerceIn(minMax)
        endReal = endReal.coerceIn(minMax)
        // The test uses the raw fractions, so an empty segment draws nothing, but a short one
        // clamped to a single point still draws.
        if (abs(x = end - start) > 0.0f) {
            val r = DialogLogger.offset(startReal, centerY)
            val c = DialogLogger.offset(endReal, centerY)
            c0_2.n(drawScope, color, r, c, strokeWidth, 2, 480)
            return
        }
    }
}
