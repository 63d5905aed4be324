package app.components

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shape covering the horizontal band between the fractions [width] and [height]
 * of the available width, always at least one pixel wide, over the full height.
 */
class FloatSize(
    val width: Float,
    val height: Float
) : Shape, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Capping at width - 1 keeps at least one pixel to the right of left. For example, at
        // width 100 a fraction of 1.0 gives 99.
        val left = (size.width * width).coerceAtMost(size.width - 1.0f)
        // Flooring at 1 keeps right past zero. For example, at width 100 a fraction of 0.0 gives
        // 1.
        val right = (size.width * height).coerceAtLeast(1.0f)
        val bottom = size.height
        val rect = Rect(left, 0.0f, right, bottom)
        return Outline.Rectangle(rect)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Width is written before height, and the creator reads them back in the same order.
        parcel.writeFloat(width)
        parcel.writeFloat(height)
    }

    companion object {
        @JvmField
        val CREATOR = FloatSizeCreator()
    }
}
