/*
 * As a coroutine body, it suspends for the flow's first id and saves it under "test_id" even when
 * null. If that id is null or negative, it sets loadResult to NO_QUESTIONS.
 */
package app.lesson

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class TestIdLoader(private val repository: Flow<Long?>, private val savedStateHandle: SavedStateHandle, private val state: PracticeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        var testId = repository.first()
        savedStateHandle.set("test_id", testId)
        if (testId == null || testId < 0) {
            state.loadResult.value = NotFoundResult.NO_QUESTIONS
        }
    }
}
