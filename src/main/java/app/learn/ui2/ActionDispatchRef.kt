/*
 * Dispatches a one-argument call to an operation chosen by the integer kind on a captured
 * receiver. The operations are navigating to a route, launching one of four license jobs in the
 * settings view model's scope, registering a host end-apply listener, or moving focus in a
 * direction. The receiver and the argument are cast without checks, so the kind given at
 * construction must match their real types or a ClassCastException follows. Every branch returns
 * Unit except the focus branch, which returns whether focus moved.
 */
package app.learn.ui2

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import androidx.lifecycle.viewModelScope
import app.focus.MoveDirection
import app.geometry.toFrameworkRect
import app.host.HostView
import app.interop.requestViewFocus
import app.interop.toViewDirection
import app.license.DeleteLicenseJob
import app.license.FetchByCodeJob
import app.license.FetchByKeyJob
import app.license.FetchByNameJob
import app.license.SettingsViewModel
import app.navigation2.AppNavigator
import kotlinx.coroutines.launch

/** Bound function reference; [kind] selects the target invoked on [receiver]. */
class ActionDispatchRef(private val kind: Int, private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (receiver as AppNavigator).navigateToRoute(p1 as String)
            1 -> {
                val value = p1 as String
                val owner = receiver as SettingsViewModel
                // The job runs in viewModelScope, so invoke returns before it finishes, and the
                // job is cancelled when the view model is cleared.
                owner.viewModelScope.launch(block = FetchByNameJob(owner, value))
            }
            2 -> {
                val value = p1 as String
                val owner = receiver as SettingsViewModel
                owner.viewModelScope.launch(block = FetchByCodeJob(owner, value))
            }
            3 -> {
                val value = p1 as String
                val owner = receiver as SettingsViewModel
                owner.viewModelScope.launch(block = FetchByKeyJob(owner, value))
            }
            4 -> {
                val value = p1 as String
                val owner = receiver as SettingsViewModel
                owner.viewModelScope.launch(block = DeleteLicenseJob(owner, value))
            }
            5 -> {
                val listener = p1 as Function0<*>
                val listeners = (receiver as HostView).endApplyListeners
                // The contains check stops a listener that is already in the list from being added
                // a second time.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
            else -> {
                val direction = (p1 as MoveDirection).value
                val host = receiver as HostView
                val isEnter = MoveDirection.matches(direction, 7)
                var moved = false
                // Directions matching codes 7 or 8 skip the focus search, and the call returns
                // false.
                if (!isEnter && !MoveDirection.matches(direction, 8)) {
                    // Every other direction must map to a view direction; a null mapping throws
                    // instead of silently leaving focus where it is.
                    val viewDirection = toViewDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val bounds = host.focusedRect()
                    // When there are focused bounds, the search starts from that rect; otherwise
                    // it starts from the view that currently holds focus in the host.
                    val rect: Rect? = if (bounds != null) toFrameworkRect(bounds) else null
                    val finder = FocusFinder.getInstance()
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(host, host.findFocus(), viewDirection)
                    } else {
                        finder.findNextFocusFromRect(host, rect, viewDirection)
                    }
                    if (next != null) {
                        // moved stays false when no candidate is found; otherwise it takes the
                        // result of requestViewFocus, which gets the same rect.
                        moved = requestViewFocus(next, viewDirection, rect)
                    }
                }
                return moved
            }
        }
        return Unit
    }
}
