/*
 * Finds the test to practise by reading the selected content set. It hands that set, with the
 * mode, category and sequence, to TestAvailabilityCheck, which emits the id into the returned
 * flow.
 */
package app.lesson

import app.checkout.TestAvailabilityCheck
import app.model.ContentMode
import app.runtime2.ProgressTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The id of the test to practise in the selected content set: an unfinished one of that category
 * and sequence that may be resumed, else a newly started one (null when no questions are found).
 */
fun ProgressTracker.createTest(mode: ContentMode, categoryCode: String? = null, sequence: Int? = null): Flow<Long?> = flow {
    // first() takes one snapshot of the user data, so a later change of the selected set doesn't
    // reach a running collection; each new collection reads it again.
    val code = userDataSource.userData.first().selectedConfig
    // The flow's collector is passed on, so the check emits the id itself.
    TestAvailabilityCheck(this@createTest, mode, null, categoryCode, sequence).check(this, code)
}
