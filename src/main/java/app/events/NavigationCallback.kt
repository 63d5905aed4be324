/*
 * Two-argument callback shared by gesture and dialog code, whose arguments are cast according to
 * type.
 */
package app.events

import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavController
import app.navigation2.PopBackStackReference
import com.fenrorio.itheory.core.ui.util.DialogsType

// type 0 forwards a gesture to its callbacks, any other stores a dialog result and navigates back
class NavigationCallback(
  private val target: Any?,
  private val action: Function<*>,
  private val type: Int,
) : Function2<Any?, Any?, Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    p1: Any?,
    p2: Any?,
  ) {
    when (type) {
      0 -> {
        // Gesture arguments arrive as offset then float, but transform takes the float first.
        val offset = p1 as Offset
        val value = p2 as Float
        (target as ((Any?) -> Unit)?)?.invoke(null)
        (action as (Float, Offset) -> Unit)(value, offset)
      }
      else -> {
        val dialogType = p1 as DialogsType
        val navController = target as NavController
        val onNavigate = action as PopBackStackReference
        val entry = navController.previousBackStackEntry
        // The result is saved on the previous back-stack entry under the dialog type's name so the
        // screen beneath can read it; a null result stores nothing but still navigates back.
        if (entry != null && p2 != null) {
          entry.savedStateHandle[dialogType.name] = p2
        }
        onNavigate.invoke()
      }
    }
  }
}
