/*
 * Keeps Compose's UI node constructor and property setters in static fields, with each setter's
 * value type erased so that callers can pass any value.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package x1

import androidx.compose.ui.node.ComposeUiNode

// The UI node's constructor and setters under their shrunk names.
internal typealias i_2 = () -> ComposeUiNode
internal typealias h_2 = Function2<ComposeUiNode, *, Unit>

object j {
    @JvmField internal val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    // Because the value type is erased, a value of the wrong type fails with ClassCastException
    // only when the setter runs, not when it is passed.
    @JvmField internal val d: h_2 = ComposeUiNode.SetModifier
    @JvmField internal val e: h_2 = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val f: h_2 = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val g: h_2 = ComposeUiNode.SetCompositeKeyHash
}
