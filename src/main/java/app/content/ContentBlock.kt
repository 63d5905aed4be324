package app.content

/** A block of text content, shown as one item of a content list. */
class ContentBlock(@JvmField val text: String)
