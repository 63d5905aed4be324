/*
 * Runs as the body of a Compose DisposableEffect. When the effect starts, it records the
 * controller's current route in a Ref. It then registers a DestinationChangeListener that shares
 * that Ref, and returns a DestinationListenerDisposer holding the same controller and listener, so
 * the effect's result is tied to that registration.
 */
package com.fenrorio.itheory

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

/**
 * variant chooses the tag passed to both listener and disposer: 0 gives tag 0, and every other
 * value, such as 2 or -1, gives tag 1.
 */
class NavEffectListener(
  val navController: NavHostController,
  val activity: MainActivity,
  val variant: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
  override fun invoke(
    `$this$DisposableEffect`: DisposableEffectScope,
  ): DisposableEffectResult {
    when (variant) {
      0 -> {
        // Route shown when the effect starts, shared with the listener.
        val previousRoute = Ref.ObjectRef<Any?>()
        // This is null when there is no back stack entry or the destination has no route, so the
        // listener can start from null.
        previousRoute.element = navController.currentBackStackEntry?.destination?.route
        val listener = DestinationChangeListener(previousRoute, activity, 0)
        navController.addOnDestinationChangedListener(listener)
        return DestinationListenerDisposer(navController, listener, 0)
      }

      else -> {
        val previousRoute = Ref.ObjectRef<Any?>()
        previousRoute.element = navController.currentBackStackEntry?.destination?.route
        val listener = DestinationChangeListener(previousRoute, activity, 1)
        // The listener is added before the disposer is built, so the returned disposer always
        // refers to a listener that is already registered.
        navController.addOnDestinationChangedListener(listener)
        return DestinationListenerDisposer(navController, listener, 1)
      }
    }
  }
}
