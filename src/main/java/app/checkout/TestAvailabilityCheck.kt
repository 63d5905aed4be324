/*
 * Decides which test session to open for a content set, logs the start and emits its id, which may
 * be null, to the collector. An unfinished test is looked up only in learn mode without a local
 * test name. If one is found for a home section or a positioned sequence, it is marked with
 * setLastSync and replaced by a new session.
 */
package app.checkout

import app.analytics.logStart
import logging.AppLog
import app.model.ContentMode
import app.model.Section
import app.runtime2.ProgressTracker
import kotlinx.coroutines.flow.FlowCollector

internal class TestAvailabilityCheck(
    private val config: ProgressTracker,
    private val mode: ContentMode,
    private val localTestName: String?,
    private val testName: String?,
    private val sequence: Int?,
) {
    suspend fun check(collector: FlowCollector<Long?>, code: String) {
        val testManager = config.sessions
        // Throws if no set matches the code.
        val set = config.content.findSetsByCodeString(code)!!.content
        // Learn mode with no local name needs testName and sequence to be non-null; otherwise the
        // !! throws.
        var testId = when {
            mode == ContentMode.TEST -> null
            localTestName != null -> null
            else -> testManager.findActiveTestId(mode, set, name = testName!!, sequence = sequence!!)
        }

        AppLog.info("Is a not finished test available: $mode, $testName, $sequence = $testId")

        // Some sections and positioned sequences always start a fresh test
        if (testId != null && mode == ContentMode.LEARN) {
            when (Section.fromName(testName)) {
                Section.HOME_SS,
                Section.HOME_WP,
                Section.HOME_INTRO,
                -> {
                    testManager.setLastSync(testId)
                    testId = null
                }
                else -> {
                    // For example, sequence 3 forces a fresh session, while 0 or Int.MAX_VALUE
                    // keeps the found test.
                    if (sequence != 0 && sequence != Int.MAX_VALUE) {
                        testManager.setLastSync(testId)
                        testId = null
                    }
                }
            }
        }

        if (testId == null) {
            val testUi = when (mode) {
                ContentMode.LEARN -> if (localTestName != null) {
                    testManager.startSimpleSession(ContentMode.LEARN, set, localTestName)
                } else {
                    testManager.startSession(ContentMode.LEARN, set, testName!!, sequence!!)
                }
                ContentMode.TEST -> testManager.startSession(ContentMode.TEST, set, null, 0)
            }
            // This stays null if starting the session yields no test.
            testId = testUi?.test?.id
        }

        config.logger.logStart(
            mode = mode,
            config = set.code,
            testName = testName,
        )
        collector.emit(testId)
    }
}
