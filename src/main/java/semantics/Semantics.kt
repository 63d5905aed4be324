package semantics

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription

// Compose semantics under the names some compiled code uses.
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias LabeledAction<T> = androidx.compose.ui.semantics.AccessibilityAction<T>

object SemanticsHelpers {
    @JvmStatic
    fun setDescription(receiver: SemanticsReceiver, description: String?) {
        receiver.contentDescription = description as String
    }
}

object SemanticsKeys {
    /** The node's place in the traversal order. */
    @JvmField
    val numericKey = SemanticsProperties.TraversalIndex
}

object ActionKeys {
    /** The node's click action. */
    @JvmField
    val primary = SemanticsActions.OnClick
}
