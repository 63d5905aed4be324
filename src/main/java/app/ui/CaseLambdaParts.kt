/*
 * Gives ActionMenuItem's fields the names that the menu's click and badge code reads. Also
 * supplies the click wrappers that forward a clicked entry, or a bound value, to a callback.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.ui.graphics.Color

// Names that app.ui.CaseLambda's kinds use under other names than their classes declare.

/** The menu entry's text, the action handed to the click, and its badge's colors. */
val ActionMenuItem.text: String get() = title
/**
 * The category id serves as the action, so a click hands on the category's id.
 */
val ActionMenuItem.action: Int get() = categoryId
val ActionMenuItem.badgeColor: Color get() = iconContainerColor
val ActionMenuItem.onBadgeColor: Color get() = iconTint

/** The unspecified color, which a colors' copy reads as "keep the default". */
internal val Color.Companion.g: Color get() = Unspecified

/** A remembered row click of kind [kind]: hands the clicked entry on to [target]. */
fun ForwardingLambda(kind: Int, target: Function1<*, *>): (Any?) -> Unit = { (target as (Any?) -> Any?)(it) }

/** A remembered click of kind [kind]: hands [value] to [callback]. */
class BoundCallbackLambda(private val callback: Function1<*, *>, private val kind: Int, private val value: Any?) : () -> Unit {
    /**
     * The bound value is passed through unchanged, and the callback's result is dropped.
     */
    override fun invoke() {
        (callback as (Any?) -> Any?)(value)
    }
}
