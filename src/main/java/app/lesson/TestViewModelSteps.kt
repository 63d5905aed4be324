/*
 * Gives TestViewModel's state, stores and test data the names the practice's loaders, summary and
 * screen use, and builds the Loaded state. loadResult and configState are the same errorState
 * flow, and scopeProvider and slideStore are the same testUseCase, so a value set through one name
 * is seen through the others. LoadedState copies questionCodes into a new ArrayList, so later
 * changes to the caller's list don't reach the state. It also reduces additionalLanguage to a
 * String and a Boolean: null gives ("", false), ("de", null) gives ("de", false), and only a
 * second value of exactly true switches it on. toggleFilterValue flips that Boolean through
 * toggleAdditionalLanguage. The helper d takes the value before the key, the reverse of
 * SavedStateHandle.set.
 */
package app.lesson

import androidx.lifecycle.SavedStateHandle
import app.checkout.FindAndStoreJob
import app.checkout.LocalRepositoryHolder
import app.checkout.ScopeProvider
import app.flow2.SessionManager
import app.model.FusedTest
import app.model.LocalTest
import app.model.TestQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The answers' shuffled order (their codes), as AnswerShuffler sorts them by. */
typealias AnswerOrder = IndexOrderComparator

/** The practice's view model, under the name the test id loader uses. */
typealias PracticeViewModel = TestViewModel

/** Why the practice has no test to show, under the names its loaders set it by. */
val TestViewModel.loadResult: MutableStateFlow<TestError?> get() = errorState
/**
 * This is the same flow as loadResult, not a copy, so a failure set through either name reaches
 * the readers of both.
 */
val TestViewModel.configState: MutableStateFlow<TestError?> get() = errorState

/** MutableStateFlow.compareAndSet. */
internal fun <T> MutableStateFlow<T>.j(expect: T, update: T): Boolean = compareAndSet(expect, update)

/** SavedStateHandle.set, value first. */
internal fun <T> SavedStateHandle.d(value: T, key: String) = set(key, value)

/** The store a checked question's replies are saved through. */
val TestViewModel.scopeProvider: ScopeProvider get() = testUseCase

/** Saves a test question's replies, points and result. */
suspend fun ScopeProvider.save(question: TestQuestion) = saveSnapshot(question)

/** Stores a question's favourite flag (a question that is not stored is left as it is). */
suspend fun SessionManager.setFlagged(questionCode: String, isFlagged: Boolean) {
    // A new LocalRepositoryHolder is made around the session's settings for each call; nothing of
    // it is kept.
    FindAndStoreJob(LocalRepositoryHolder(settings), questionCode, isFlagged).run()
}

/** The test row of a fused test. */
val FusedTest.localTest: LocalTest get() = test

/** The progress shown while no test is read. */
val TestViewModel.defaultStats: Array<Float> get() = emptyScores

/** The test to save as the practice shows it: started, unless it is already started or finished. */
fun FusedTest.pendingConfig(): LocalTest? = start()

/** The shown test of a state: the loaded one, else none. */
fun UiState.selectedTest(): Loaded? = this as? Loaded

/** Switches the additional language of the shown test over. */
fun TestViewModel.toggleFilterValue(state: Loaded) = toggleAdditionalLanguage(!state.additionalLanguage.second)

/** The input the summary fails on: why no test can be shown. */
typealias SummaryInput = TestError

/** The summary while there is nothing to show yet. */
typealias EmptyResult = LoadingState

/** The set's config of a fused test, as the summary reads it. */
val FusedTest.setConfig: app.model.SetConfig get() = config

/** The time (in seconds) a test of the set has. */
val app.model.SetConfig.duration: Int get() = test.time

/** The set's copyright line, shown with its questions. */
val app.model.SetConfig.options: String? get() = copyright

/** The practice screen's state for a read test: its id, timing, questions, position and language. */
fun LoadedState(
    testId: Long,
    created: Long,
    maxTime: Long,
    admin: Boolean,
    questionCodes: List<String>,
    position: Int,
    mode: app.model.ContentMode,
    finished: Boolean,
    copyright: String?,
    additionalLanguage: Pair<*, *>?,
): UiState = Loaded(testId, created, maxTime, admin, ArrayList(questionCodes), position, mode, finished, copyright,
    (additionalLanguage?.first as? String ?: "") to (additionalLanguage?.second == true))

/** The store the practice's test is saved through. */
val TestViewModel.slideStore: ScopeProvider get() = testUseCase

/** Saves the practice's test (its state and position). */
suspend fun ScopeProvider.startSlide(test: LocalTest) = storeRecord(test)
