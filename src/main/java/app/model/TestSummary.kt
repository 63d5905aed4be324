/*
 * Read-only chain: a test summary exposes its info, and the info exposes the config.
 */
package app.model

/** A test with its info, whose config names the content set. */
interface TestSummary {
    val info: TestSummaryInfo
}

interface TestSummaryInfo {
    val config: String
}
