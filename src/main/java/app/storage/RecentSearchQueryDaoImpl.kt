package app.storage

/** The search DAO under the name the search screen's steps cast it to. */
typealias RecentSearchQueryDaoImpl = db.ConnectionTask
