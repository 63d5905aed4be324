/*
 * Forwards insets to the given listener and returns whatever insets it produces.
 */
package app.ui2

import android.view.View
import android.view.WindowInsets

fun dispatchWindowInsets(listener: View.OnApplyWindowInsetsListener, v: View, insets: WindowInsets): WindowInsets {
    return listener.onApplyWindowInsets(v, insets)
}
