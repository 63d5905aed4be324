/*
 * Sends a ua_test_started event with the mode's name and the content set, adding the name
 * parameter only when a test name is given.
 */
package app.analytics

import app.analytics2.Param
import app.model.ContentMode

/** Logs the start (or resume) of a test: its mode, content set and, in learning, its category. */
fun FirebaseEventLogger.logStart(mode: ContentMode, config: String, testName: String?) {
    val extras = buildList {
        add(Param("mode", mode.name))
        add(Param("config", config))
        if (testName != null) add(Param("name", testName))
    }
    logEvent(AnalyticsEvent("ua_test_started", extras))
}
