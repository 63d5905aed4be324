/*
 * Gives callers two helpers: one stores a hash in the composer and applies a block to the current
 * node, the other starts a string builder.
 */
@file:Suppress("UNCHECKED_CAST")

package B2

import androidx.compose.runtime.Composer

object a_2 {
    /** The composite-key-hash branch of a node's setup: remembers [hash] and applies it to the node. */
    @JvmStatic
    fun C(hash: Int, composer: Composer, value: Int, block: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        // The block is recast to a receiver lambda so the composer can run it on the node with the
        // value.
        composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** A builder that starts with [text]. */
    @JvmStatic
    fun x(text: String): StringBuilder = StringBuilder(text)
}
