/*
 * Describes an app shortcut: its ID, deep link, short and long labels, and an icon given as an
 * Int.
 */
package app.model

data class ShortcutInfo(
    val shortcutId: String,
    val deepLink: String,
    val shortLabel: String,
    val longLabel: String,
    val icon: Int
) {
    override fun toString(): String =
        "ShortCutInfo(id=$shortcutId, deepLink=$deepLink, shortLabel=$shortLabel, longLabel=$longLabel, icon=$icon)"
}
