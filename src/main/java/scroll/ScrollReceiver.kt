/*
 * The scroll scope contract, plus the priorities that decide which scrolls may interrupt others.
 */
package scroll

/** The scope a scroll runs in (a lazy layout's scroll scope): scrolls by a distance. */
interface ScrollReceiver {
    fun scrollBy(pixels: Float): Float
}

/** Who may interrupt a scroll: a user's gesture or the program. */
enum class ScrollPriority { Default, UserInput, PreventUserInput }
