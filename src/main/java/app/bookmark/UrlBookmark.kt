package app.bookmark

/** A barcode's link: title and address. */
class UrlBookmark(@JvmField val title: String?, @JvmField val url: String?)
