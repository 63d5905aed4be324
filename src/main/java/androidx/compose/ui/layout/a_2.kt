package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Layout helpers under their shrunk names. */
object a_2 {
    /** The layout id of [measurable] (Modifier.layoutId), or null. */
    @JvmStatic
    fun a(measurable: Measurable): Any? = measurable.layoutId

    /** onSizeChanged */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier =
        modifier.onSizeChanged(onSizeChanged as (androidx.compose.ui.unit.IntSize) -> Unit)
}
