/*
 * Adapts Drawable.Callback to three kinds of target picked by an integer type, and supplies a
 * lazily built main-thread Handler and a helper that turns a drawable's intrinsic width and height
 * into a Compose Size.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size
import app.graphics.ForwardingDrawable

internal val MainHandler: Lazy<Handler> = lazy(MainHandlerFactory.instance)

/**
 * Android reports -1 for a missing intrinsic dimension, so a drawable of 24 by -1 gets
 * Size.Unspecified rather than a negative size.
 */
internal val Drawable.intrinsicSize: Size
  get() =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
      Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
      Size.Unspecified
    }

// type 0 forwards to a DrawablePainter, 1 to an optional callback, any other to a ForwardingDrawable
class DrawableCallbackDelegate(
  var target: Any?,
  val type: Int,
) : Drawable.Callback {

  /**
   * Type 1 with a null target makes every callback a no-op.
   */
  constructor() : this(null, 1)

  private fun onDrawableUpdated(drawable: Drawable) {}

  override fun invalidateDrawable(who: Drawable) {
    when (type) {
      0 -> {
        val state = target as DrawablePainter
        // onDraw reads alpha, so incrementing it forces a redraw.
        state.alpha.value = state.alpha.value + 1
        state.sizeState.value = state.drawable.intrinsicSize
      }
      1 -> Unit
      else -> (target as ForwardingDrawable).invalidateSelf()
    }
  }

  override fun scheduleDrawable(
    who: Drawable,
    what: Runnable,
    `when`: Long,
  ) {
    when (type) {
      0 -> MainHandler.value.postAtTime(what, `when`)
      1 -> (target as Drawable.Callback?)?.scheduleDrawable(who, what, `when`)
      else -> (target as ForwardingDrawable).scheduleSelf(what, `when`)
    }
  }

  override fun unscheduleDrawable(
    who: Drawable,
    what: Runnable,
  ) {
    when (type) {
      0 -> MainHandler.value.removeCallbacks(what)
      1 -> (target as Drawable.Callback?)?.unscheduleDrawable(who, what)
      else -> (target as ForwardingDrawable).unscheduleSelf(what)
    }
  }
}
