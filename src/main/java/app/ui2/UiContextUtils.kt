/*
 * Edge-effect helpers use the API 31 distance methods where available and fall back otherwise. A
 * lookup unwraps context wrappers to reach an activity or input method service.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.widget.EdgeEffect

internal fun EdgeEffect.getDistance(): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return q2.e_2.b(this)
    }
    // Before API 31 no pull distance is tracked, so 0 is reported.
    return 0f
}

internal fun EdgeEffect.onPull(deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return q2.e_2.c(this, deltaDistance, displacement)
    }
    q2.d_2.a(this, deltaDistance, displacement)
    // On older APIs the whole delta is reported as consumed.
    return deltaDistance
}

internal fun findUiContext(context: Context): Context {
    var current = context
    // Follows baseContext links downward. A wrapper with a null base is returned as is, and
    // reaching a context that is not a wrapper throws.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        if (current is InputMethodService) return current
        val baseContext = (current as ContextWrapper).baseContext ?: return current
        current = baseContext
    }
    throw IllegalArgumentException("Context $context is not a UiContext")
}
