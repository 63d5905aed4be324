/*
 * Wraps a boolean semantics key so one static call can set it on a receiver. It also exposes the
 * traversal-group key in that form.
 */
package E1

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose's semantics receiver under its shrunk name. */
typealias k_2 = SemanticsPropertyReceiver

/** A boolean semantics property, set on a receiver by [a]. */
class BooleanSemantics(private val key: SemanticsPropertyKey<Boolean>) {
    /**
     * Setting the key again on the same receiver replaces its earlier value.
     */
    fun a(receiver: SemanticsPropertyReceiver, value: Boolean) = receiver.set(key, value)
}

/** Compose's semantics properties under their shrunk names: a whether the node is a traversal group. */
object t_2 {
    @JvmField
    val a = BooleanSemantics(SemanticsProperties.IsTraversalGroup)
}
