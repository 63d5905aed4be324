package app.model

/** A content item with an attached document, named by the bundled file it opens. */
class ContentItem(val content: Content) {
    /** The attached document: the file's name in the app's assets, null if it has none. */
    class Content(val fileName: String?)
}
