package app.model

/** A taken test with its statistic, under the name the statistics use. */
typealias TestResult = LocalTest
