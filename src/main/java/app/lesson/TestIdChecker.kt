package app.lesson

import androidx.lifecycle.X_2
import bc.p

/**
 * Stores the id under "test_id" even when null or negative, then reports no questions for those
 * cases.
 */
suspend fun TestIdChecker(source: cc.n_2, handle: X_2, session: TestViewModel) {
    val id = source.p() as Long?
    handle.d(id, "test_id")
    if (id == null || id < 0L) {
        session.configState.j(null, TestError.NO_QUESTIONS)
    }
}
