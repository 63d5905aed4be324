/*
 * Static wrappers over Compose semantics, so code that can't use the property-delegate syntax can
 * set a content description and reach the traversal-index and click keys.
 */
package semantics

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Compose semantics under the names some compiled code uses.

object SemanticsHelpers {
    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String?) {
        // The description is cast to String before it is assigned to the receiver.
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
