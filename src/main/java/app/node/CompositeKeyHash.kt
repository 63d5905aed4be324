/*
 * Stores a composite key hash as a remembered value, then applies it to the node.
 */
package app.node

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Updater.set of the node's composite key hash: stores [hash] and applies it to the node through [setter]. */
internal fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    // Composer.apply records the setter so it runs later on the current node with value.
    composer.apply(value, setter)
}
