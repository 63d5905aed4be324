/*
 * Passes the id from source to the handle under "test_id". A null or negative id reports
 * TestError.NO_QUESTIONS through configState, while zero passes.
 */
package app.lesson

import androidx.lifecycle.X_2
import bc.p
import kotlinx.coroutines.flow.Flow

suspend fun TestIdChecker(source: Flow<Any?>, handle: X_2, session: TestViewModel) {
    val id = source.p() as Long?
    handle.d(id, "test_id")
    if (id == null || id < 0L) {
        session.configState.j(null, TestError.NO_QUESTIONS)
    }
}
