/*
 * Walks from the composition's current context through ContextWrapper base contexts and returns
 * the first Activity found.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/** The activity behind the composition's context, unwrapping context wrappers; null when there is none. */
@Composable
@ReadOnlyComposable
fun ProvidableCompositionLocal<Context>.findActivity(): Activity? {
    var context: Context? = current
    // The walk stops at the first context that is not a wrapper and returns null if no Activity
    // came before it.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
