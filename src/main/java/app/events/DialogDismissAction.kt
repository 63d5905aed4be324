/*
 * Zero-argument action that calls onDismiss with a fixed value chosen by type: null, true, a
 * ThemeBrand or a DarkThemeConfig.
 */
package app.events

import app.theme.DarkThemeConfig
import app.theme.ThemeBrand

class DialogDismissAction(
  private val type: Int,
  private val onDismiss: (Any?) -> Unit,
) : Function0<Unit> {

  override fun invoke() {
    // Types outside 0..14, such as 15 or -1, pass false.
    when (type) {
      0, 1 -> onDismiss(null)
      2 -> onDismiss(null)
      3 -> onDismiss(null)
      4 -> onDismiss(null)
      5 -> onDismiss(true)
      6 -> onDismiss(null)
      7 -> onDismiss(null)
      8 -> onDismiss(null)
      9 -> onDismiss(ThemeBrand.DEFAULT)
      10 -> onDismiss(ThemeBrand.ANDROID)
      11 -> onDismiss(DarkThemeConfig.FOLLOW_SYSTEM)
      12 -> onDismiss(DarkThemeConfig.LIGHT)
      13 -> onDismiss(DarkThemeConfig.DARK)
      14 -> onDismiss(true)
      else -> onDismiss(false)
    }
  }
}
