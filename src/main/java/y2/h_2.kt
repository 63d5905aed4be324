/*
 * A single-method contract that takes one argument and returns nothing.
 */
package y2

/** EmojiCompat's metadata loader (EmojiCompat.MetadataRepoLoader): a loads the metadata for the callback. */
interface h_2 {
    fun a(mapper: Wa.a_2)
}
