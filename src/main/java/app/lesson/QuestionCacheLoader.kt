/*
 * Hands out one cached StateFlow per question code, building it on first request from a repository
 * stream for the current test. QuestionCacheLoader passes each distinct question through
 * AnswerShuffler, keeping only the latest result, while LocalQuestionCacheLoader shares the local
 * question as it arrives. Both flows run in viewModelScope, stop 5 seconds after their last
 * subscriber leaves and start from an empty value.
 */
package app.lesson

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.model.FusedLocalQuestion
import app.model.FusedAnswer as FusedQuestion
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class QuestionCacheLoader(
    private val viewModel: TestViewModel,
    private val state: State<UiState>
) : (String) -> StateFlow<FusedQuestion> {

    override fun invoke(questionCode: String): StateFlow<FusedQuestion> {
        val currentState = state.value
        // Before the UI state is Loaded the id is -1; it is read only when a code is first
        // requested, so a cached flow keeps the id it was built with.
        val testId =
            if (currentState is Loaded) currentState.testId else -1L

        // getOrPut builds the flow once per code; later calls with the same code return that same
        // instance.
        return viewModel.questionCache.getOrPut(questionCode) {
            viewModel.questionHolder.repository
                .observeQuestion(testId, questionCode)
                .distinctUntilChanged()
                .mapLatest { question ->
                    AnswerShuffler(question, viewModel, questionCode)
                }
                .stateIn(
                    scope = viewModel.viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = FusedQuestion(emptyList(), emptyList())
                )
        }
    }
}

class LocalQuestionCacheLoader(
    private val viewModel: TestViewModel,
    private val state: State<UiState>
) : (String) -> StateFlow<FusedLocalQuestion> {

    override fun invoke(questionCode: String): StateFlow<FusedLocalQuestion> {
        val currentState = state.value
        val testId =
            if (currentState is Loaded) currentState.testId else -1L

        // Same caching as above, kept in the separate local cache.
        return viewModel.localQuestionCache.getOrPut(questionCode) {
            viewModel.localQuestionHolder.repository
                .observeLocalQuestion(testId, questionCode)
                .distinctUntilChanged()
                .stateIn(
                    scope = viewModel.viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = FusedLocalQuestion(null, null, null)
                )
        }
    }
}
