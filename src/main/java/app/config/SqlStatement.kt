package app.config

/** A query the settings name as their source, with its SQL. */
class SqlStatement(val sql: String)
