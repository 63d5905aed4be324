/*
 * Builds the progress screen state from stored data. Tests are observed again whenever the remote
 * store emits. Their results feed the finished list, the paused list and the percent list, which
 * combine with the threshold and the admin flag into one Loaded state. Two actions launch work in
 * viewModelScope: replaying the progress animation and deleting tests after a confirmed dialog.
 */
package app.test.progress

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.ScopeProvider
import app.checkout.UserDataSource
import app.checkout.deleteTests
import app.billing.ui.ScreenConfig
import app.model.RemoteDataMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class TestProgressViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    userDataSource: UserDataSource,
    scopeProvider: ScopeProvider,
    remoteDataMapper: RemoteDataMapper,
    private val prefsRepository: RemoteDataMapper,
    private val progressAnimator: ScreenConfig,
) : ViewModel() {

    val isAdmin: Flow<Boolean>
    val uiState: StateFlow<TestUiState>

    init {
        // flatMapLatest cancels the previous inner observation on each new emission, so only the
        // latest store snapshot's tests and results are followed.
        val tests = remoteDataMapper.store.data.flatMapLatest { remoteDataMapper.observeTests(it) }
        val results = tests.flatMapLatest { scopeProvider.observeResults(it) }
        val finishedTests = results.map { it.finishedTests }
        val pausedTests = results.map { it.pausedTests }
        // Percents are taken from finished tests in list order, matching the order the screen uses
        // to build one color per finished test.
        val percent = finishedTests.mapLatest { finished -> finished.map { it.percent } }
        val threshold = tests.mapLatest { it.threshold }
        isAdmin = userDataSource.store.data.map { it.isAdmin }.distinctUntilChanged()
        // combine emits nothing until all five flows have emitted once, so Loading shows until
        // then. WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector
        // leaves, so a screen that returns after 4 s gets its state without reloading.
        uiState = combine(percent, finishedTests, pausedTests, threshold, isAdmin, TestUiState::Loaded)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TestUiState.Loading)
    }

    fun animateProgress() {
        viewModelScope.launch {
            progressAnimator.loadTestQuestions(0.1f)
        }
    }

    fun onDeleteDialogResult(confirmed: Boolean) {
        if (confirmed) {
            viewModelScope.launch {
                prefsRepository.deleteTests()
            }
        }
    }
}
