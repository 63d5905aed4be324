/*
 * A single-value enum of query options.
 */
package app.query

/** The options a database query is run with; DEFAULT is the plain query. */
enum class QueryOptions {
    DEFAULT,
}
