package app.runtime

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import app.panels.setDpValue
import app.learn.ui2.settingsInfoRating
import app.scroll.sizeAlong
import app.track.Range

internal class StateSetterLambda(
    val s: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any = when (kind) {
        // Detach the ad view from its old parent and keep it as adView
        0 -> {
            val view1 = p1 as View
            // The view is taken out of its old parent because a View can only have one parent, and
            // it is about to be reattached elsewhere.
            val parent = view1.parent as? ViewGroup
            // removeAllViews clears every child of that parent, not only this view.
            parent?.removeAllViews()
            s.value = view1
            Unit
        }

        // Plain string setter
        1 -> {
            val it = p1 as String
            s.value = it
            Unit
        }

        // Flip the boolean state; the string argument is not used
        2 -> {
            p1 as String
            // This throws if the state does not hold a Boolean.
            s.value = !(s.value as Boolean)
            Unit
        }

        // rowSize = measured size
        3 -> {
            val v = p1 as IntSize
            s.value = v.toSize()
            Unit
        }

        // onGloballyPositioned -> track = vertical start and end in the root
        4 -> {
            val coordinates = p1 as LayoutCoordinates
            val orientation = Orientation.Vertical
            // The start is the top edge in root coordinates, and the end is the top plus the
            // height along the vertical axis, for example top 120 and height 40 give Range(120,
            // 160).
            val startX = coordinates.positionInRoot().y
            val x = sizeAlong(coordinates.size, orientation) + startX
            s.value = Range(startX, x)
            Unit
        }

        // Plain boolean setter
        5 -> {
            val f = p1 as Boolean
            s.value = f
            Unit
        }

        // unlockBottomSheet = it
        6 -> {
            val msg = p1 as String
            s.value = msg
            Unit
        }

        // columnSize = measured size, only when it changed
        7 -> {
            val v = p1 as IntSize
            val rating = settingsInfoRating
            // The cast requires the state to already hold an IntSize; setDpValue runs only when
            // the size differs, which avoids repeated writes on identical measurements.
            if ((s.value as IntSize) != v) s.setDpValue(v)
            Unit
        }

        // Plain string setter
        else -> {
            val it = p1 as String
            s.value = it
            Unit
        }
    }
}
