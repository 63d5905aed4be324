/*
 * Returns a cold flow that finds the user's selected content set and asks TestAvailabilityCheck to
 * start a single-question test in it; the flow emits that test's id.
 */
package app.search2

import app.checkout.TestAvailabilityCheck
import app.model.ContentMode
import app.runtime2.ProgressTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The id of a newly started [contentMode] test of the selected content set that holds only the
 * question [namespace] (TestAvailabilityCheck's single-question session), which the search opens
 * in practice; null when the set holds no such question.
 */
fun ProgressTracker.getTotalCount(contentMode: ContentMode, namespace: String): Flow<Long?> = flow {
    // Only the first user-data value is taken, so later settings changes don't re-run the check.
    val code = userDataSource.userData.first().selectedConfig
    // The check is given this flow's collector, so it emits the flow's value.
    TestAvailabilityCheck(this@getTotalCount, contentMode, namespace, null, null).check(this, code)
}
