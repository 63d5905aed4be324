/*
 * Holds one flag; Default restores the list's position.
 */
package app.scroll

/** Whether a slide's list opens where it was left (ScrollCollector). */
data class ScrollSettings(val restorePosition: Boolean) {
    companion object {
        val Default = ScrollSettings(restorePosition = true)
    }
}
