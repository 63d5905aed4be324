/*
 * Renders a Drawable into a Bitmap sized for a Coil Size and Scale. When the drawable already
 * holds a bitmap with the matching config, that bitmap is returned if inexact sizes are allowed or
 * if its size already fits. Otherwise a size multiplier from DecodeUtils sets the dimensions of a
 * new bitmap, and the drawable is drawn into it with its bounds temporarily replaced.
 */
package app.achievements

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.util.isHardware
import coil.util.toPx
import kotlin.math.roundToInt

fun Drawable.toBitmap(
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean
): Bitmap {
    // Reuse the drawable's own bitmap when it already has the wanted config and size.
    if (this is BitmapDrawable) {
        val bitmap = this.bitmap
        // A null or hardware config is compared as ARGB_8888, the same substitution made for the
        // new bitmap below, because a Canvas cannot draw into a hardware bitmap.
        if (bitmap.config == (if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888)) {
            if (allowInexactSize) {
                return bitmap
            }
            val multiplier = DecodeUtils.computeSizeMultiplier(
                bitmap.width,
                bitmap.height,
                if (size == Size.ORIGINAL) bitmap.width else size.width.toPx(scale),
                if (size == Size.ORIGINAL) bitmap.height else size.height.toPx(scale),
                scale
            )
            // A multiplier of exactly 1.0 means the existing bitmap already has the target
            // dimensions under this scale.
            if (multiplier == 1.0) {
                return bitmap
            }
        }
    }

    val mutableDrawable = mutate()
    // Drawables without a positive size are rendered at 512px.
    val srcWidth = ((mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth)
        .takeIf { it > 0 } ?: 512
    val srcHeight = ((mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight)
        .takeIf { it > 0 } ?: 512
    val multiplier = DecodeUtils.computeSizeMultiplier(
        srcWidth,
        srcHeight,
        if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale),
        if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale),
        scale
    )
    // A 100x50 source with a multiplier of 0.5 gives a 50x25 bitmap.
    val bitmapWidth = (srcWidth * multiplier).roundToInt()
    val bitmapHeight = (multiplier * srcHeight).roundToInt()
    val result = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
    )
    val bounds = mutableDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutableDrawable.draw(Canvas(result))
    // The previous bounds are put back so the drawable still lays out where it did before this
    // call.
    mutableDrawable.setBounds(left, top, right, bottom)
    return result
}
