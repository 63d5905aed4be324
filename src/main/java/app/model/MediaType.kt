/*
 * NONE is ordinal 0 and PDF is ordinal 1, in the order declared.
 */
package app.model

/** What a click on a question's media opens: nothing beyond the player, or a PDF in a custom tab. */
enum class MediaType {
    NONE,
    PDF,
}
