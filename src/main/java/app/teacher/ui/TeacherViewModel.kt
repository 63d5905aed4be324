/*
 * Keeps the teacher screen's search state and exposes results as a StateFlow. The typed query
 * lives in SavedStateHandle and the search flag in a MutableStateFlow. Both are combined, and each
 * new pair restarts the processor's teacher search. Triggering a search sets the flag and logs the
 * query to Firebase Analytics. updateLocation runs the repository's runLocked() in viewModelScope.
 */
package app.teacher.ui

import app.analytics.AnalyticsParam
import app.analytics.FirebaseEventLogger
import com.google.firebase.analytics.ParametersBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.EventProcessor
import app.checkout.LocationFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TeacherViewModel(
    eventProcessor: EventProcessor,
    val repository: LocationFetcher,
    val savedStateHandle: SavedStateHandle,
    val analyticsHelper: FirebaseEventLogger
) : ViewModel() {
    /**
     * Reads the "teacherQuery" key with a default of "". onSearchQueryChanged writes the same key,
     * so the two strings must match.
     */
    val teacherQuery: StateFlow<String> = savedStateHandle.getStateFlow("teacherQuery", "")
    /**
     * Starts false. onSearchTriggered sets it to true, and nothing in this class sets it back.
     */
    val searchActive = MutableStateFlow(false)

    val uiState: StateFlow<TeacherUiState>

    init {
        val queryFlow: Flow<String> = teacherQuery
        val searchActiveFlow: Flow<Boolean> = searchActive
        // combine emits only after both flows have a value, then again on every change to either
        // one.
        val combined = combine(queryFlow, searchActiveFlow, ::Pair)
        // flatMapLatest cancels the previous search whenever a new pair arrives. The upstream
        // stays alive for 5 seconds after the last subscriber leaves, and uiState reads Idle until
        // the first result.
        uiState = combined
            .flatMapLatest { (query: String, isSearchActive: Boolean) ->
                eventProcessor.searchTeachers(query, isSearchActive)
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = TeacherUiState.Idle
            )
    }

    /** The typed query, under the name the screen reads. */
    val searchQuery: StateFlow<String> get() = teacherQuery

    fun onSearchQueryChanged(query: String) {
        savedStateHandle["teacherQuery"] = query
    }

    /** A search is sent: the distance search starts, and the query is logged. */
    fun onSearchTriggered(query: String) {
        searchActive.value = true
        val builder = ParametersBuilder()
        for (param in listOf(AnalyticsParam("teacherQuery", query))) {
            // Keys are cut to 40 characters and values to 100. For example, a 150-character query
            // is logged as its first 100 characters.
            builder.param(param.key.take(40), param.value.take(100))
        }
        analyticsHelper.firebaseAnalytics.logEvent("teacherQuery", builder.bundle)
    }

    /** The location permission was granted: the device's last location is fetched for the distance search. */
    fun updateLocation() {
        // The launch belongs to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { repository.runLocked() }
    }
}
