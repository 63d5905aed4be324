/*
 * Wraps EmojiCompat to read its load state and register init callbacks; getInstance makes a new
 * wrapper on each call and needs EmojiCompat already initialised.
 */
package app.emoji

import androidx.emoji2.text.EmojiCompat

/** emoji2's EmojiCompat under the names its status holder calls. */
class EmojiSupport(private val compat: EmojiCompat) {
    fun loadState(): Int = compat.loadState

    fun registerCallback(callback: EmojiCompat.InitCallback) = compat.registerInitCallback(callback)

    companion object {
        @JvmStatic
        fun getInstance(): EmojiSupport = EmojiSupport(EmojiCompat.get())
    }
}
