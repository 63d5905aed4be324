/*
 * Gives material3 types and values the names other code reads them by, and computes the modal
 * sheet's scale during a predictive back gesture. ScaleMath reads the size and density of a
 * GraphicsLayerScope, and the GraphicsLayerScope setters then write the resulting scale and pivot.
 * The sheet readers expose its anchored drag state and wrap its offset and last velocity in new
 * float states.
 */
package androidx.ui.material

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import java.util.Locale
import kotlin.math.min

// Material3 names that DispatchLambda's roles read in their own package: the date picker's saved
// state, the modal sheet's state and predictive-back scale, the outlined field's label cut-out, the
// radio button's stroke, and a border colour kept as a state.

/** The date picker's selectable-date rule. */
typealias SelectableDateRule = SelectableDates

/** The modal bottom sheet's state. */
typealias TrackState = SheetState

/** An animated colour read as its packed value. */
typealias StateLongAdapter = State<Color>

/** The packed ARGB value of the colour the state holds now. */
fun StateLongAdapter.value(): Long = value.value.toLong()

/**
 * The date picker's state restored from its saved form: selected and displayed month in millis,
 * the year range, the display mode (0 picker, 1 input).
 */
fun DatePickerModel(
    selectedDateMillis: Long?,
    displayedMonthMillis: Long?,
    yearRange: IntProgression,
    displayMode: Int,
    selectableDates: SelectableDateRule,
    locale: Locale
): DatePickerState = DatePickerState(
    locale,
    selectedDateMillis,
    displayedMonthMillis,
    IntRange(yearRange.first, yearRange.last),
    if (displayMode == 1) DisplayMode.Input else DisplayMode.Picker,
    selectableDates
)

/** The sheet's anchored drag state. */
internal val SheetState.holder: AnchoredDraggableState<*>
    get() = anchoredDraggableState

/** The sheet's current offset as a float state. */
internal val AnchoredDraggableState<*>.offsetState: FloatState
    get() = mutableFloatStateOf(offset)

fun FloatState.floatValue(): Float = floatValue

fun GraphicsLayerScope.setScaleX(value: Float) {
    scaleX = value
}

fun GraphicsLayerScope.setScaleY(value: Float) {
    scaleY = value
}

/**
 * The pivot that scaleX and scaleY shrink toward; TransformOrigin(0.5f, 0.5f) is the centre.
 */
fun GraphicsLayerScope.setTransformOrigin(origin: TransformOrigin) {
    transformOrigin = origin
}

/** The modal sheet's scale while a predictive back gesture runs (at most 48 dp narrower, 24 dp lower). */
object ScaleMath {
    @JvmStatic
    fun scaleX(scope: GraphicsLayerScope, progress: Float): Float {
        val width = scope.size.width
        // A zero or NaN width would divide by zero, so it keeps scale 1. Otherwise the width
        // shrinks by up to 48 dp, capped at the width itself. At density 2 and a 1000 px width, 48
        // dp is 96 px, and progress 0.5 gives 1 - 48/1000 = 0.952. With a 60 px width the shrink
        // is capped at 60 px, so progress 1 gives 0.
        return if (width.isNaN() || width == 0f) 1f
        else 1f - lerp(0f, min(with(scope) { 48.dp.toPx() }, width), progress) / width
    }

    @JvmStatic
    fun scaleY(scope: GraphicsLayerScope, progress: Float): Float {
        val height = scope.size.height
        // Same rule applied to the height with 24 dp: at density 2 and an 800 px height, progress
        // 1 gives 1 - 48/800 = 0.94.
        return if (height.isNaN() || height == 0f) 1f
        else 1f - lerp(0f, min(with(scope) { 24.dp.toPx() }, height), progress) / height
    }
}

/** An animated value's current value. */
fun Animatable<*, *>.currentValue(): Any? = value

/** The outlined text field's padding around its label where the outline is cut out. */
object OutlineDefaults {
    val labelPadding = 4.dp
}

/** The radio button's ring stroke. */
object IndicatorTokens {
    val strokeWidth = 2.dp
}

/** A semantics action: runs [action] and reports it handled. */
class ActionLambda(private val action: Function0<*>, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        // Returning true tells semantics the action was handled, whatever the action itself
        // returned.
        return true
    }
}

/** The modal bottom sheet's state, as the sheet's expand action names it. */
typealias SheetController = SheetState

/**
 * Same state as holder, but typed with SheetValue so callers can read its anchors and values
 * without a cast.
 */
internal val SheetState.anchoredState: AnchoredDraggableState<androidx.compose.material3.SheetValue>
    get() = anchoredDraggableState

/** The velocity the sheet's last drag ended with, as a float state. */
internal val AnchoredDraggableState<*>.velocityState: FloatState
    get() = mutableFloatStateOf(lastVelocity)
