package app.checkout

/** The settings' link query, under the name the settings info dialog's view model takes it by. */
typealias LinksSource = TypeQueryFactory
