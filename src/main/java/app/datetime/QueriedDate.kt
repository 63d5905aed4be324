package app.datetime

/** The time a recent search was run, as the search database stores it. */
typealias QueriedDate = kotlinx.datetime.Instant
