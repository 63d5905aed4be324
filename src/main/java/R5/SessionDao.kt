package R5

/** The session records' DAO, under the name the operator flow casts its operand to (app.database.queries.SessionDao). */
typealias SessionDao = app.database.queries.SessionDao
