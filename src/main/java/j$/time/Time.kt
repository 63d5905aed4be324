package `j$`.time

/** java.time under the package name of its desugared copy. */
typealias DayOfWeek = java.time.DayOfWeek
typealias Instant = java.time.Instant
typealias LocalDate = java.time.LocalDate
typealias ZoneId = java.time.ZoneId
