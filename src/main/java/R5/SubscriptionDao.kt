package R5

/** The local database's licence DAO (app.database.queries.SubscriptionDao) under its shrunk name. */
typealias SubscriptionDao = app.database.queries.SubscriptionDao

/** The DAO's licence reads (kind 0 every selected licence, other kinds the first or null). */
typealias LicenseQueryCallable = app.database.queries.SubscriptionQuery

/** The DAO's licence writes (kind 0 stores a licence and gives its row id, other kinds delete it). */
typealias LicenseWriteCallable = app.database.queries.SubscriptionWrite
