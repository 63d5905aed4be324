package app.data

/** The query of the info pages' links by their types (app.checkout.TypeQueryFactory). */
typealias InfoPageRepository = app.checkout.TypeQueryFactory
