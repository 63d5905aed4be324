/*
 * Wraps an Android Drawable as a Compose Painter that draws onto the native canvas and follows the
 * composition lifecycle. When remembered, it installs a type-0 DrawableCallbackDelegate. On each
 * invalidation, that delegate bumps the alpha counter read in onDraw and refreshes sizeState, so
 * Compose redraws and remeasures, while scheduling goes to the main Handler. Forgetting or
 * abandoning stops animation, hides the drawable and clears the callback.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
  val drawable: Drawable,
) : Painter(),
  RememberObserver {

  /**
   * Invalidation counter, not opacity; opacity is set through applyAlpha.
   */
  val alpha: MutableState<Int> = mutableStateOf(0)

  val sizeState: MutableState<Size> =
    mutableStateOf(
      drawable.intrinsicSize,
    )

  val callbackLazy: Lazy<Drawable.Callback> =
    lazy {
      DrawableCallbackDelegate(this, 0)
    }

  override val intrinsicSize: Size
    get() = sizeState.value

  init {
    // Without intrinsic bounds the drawable keeps its bounds until the first draw sets them.
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // read so that drawing is redone whenever the drawable invalidates itself
      alpha.value
      val width = size.width.roundToInt()
      val height = size.height.roundToInt()
      // Bounds follow the draw area each frame, so 99.6 by 40.2 becomes 100 by 40.
      drawable.setBounds(0, 0, width, height)
      try {
        canvas.save()
        drawable.draw(canvas.nativeCanvas)
      } finally {
        canvas.restore()
      }
    }
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // Compose alpha 0..1 becomes 0..255; 0.5 gives 127.5, which rounds to 128.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(
    layoutDirection: LayoutDirection,
  ): Boolean {
    if (Build.VERSION.SDK_INT >= 23) {
      val d =
        when (layoutDirection.ordinal) {
          0 -> android.util.LayoutDirection.LTR
          1 -> android.util.LayoutDirection.RTL
          else -> throw kotlin.NoWhenBranchMatchedException()
        }
      drawable.setLayoutDirection(d)
    }
    return true
  }

  override fun onRemembered() {
    val callback = callbackLazy.value
    drawable.callback = callback
    drawable.setVisible(
      /* visible = */ true,
      /* restart = */ true,
    )
    if (drawable is Animatable) drawable.start()
  }

  override fun onForgotten() {
    if (drawable is Animatable) drawable.stop()
    drawable.setVisible(
      /* visible = */ false,
      /* restart = */ false,
    )
    // Clearing the callback stops the drawable from reaching this painter.
    drawable.callback = null
  }

  override fun onAbandoned() {
    onForgotten()
  }
}
