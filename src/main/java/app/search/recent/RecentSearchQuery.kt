package app.search.recent

/** A recent search, under the package the search screen's steps name. */
typealias RecentSearchQuery = app.search.RecentSearchQuery
