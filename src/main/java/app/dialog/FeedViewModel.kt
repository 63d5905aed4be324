/*
 * Reads an achievement saved as JSON under the key "any" in the saved state and exposes it as an
 * InfoDialogUiState, which DialogContent2 draws. The JSON is parsed once, at construction. Its
 * image, title and subtitle are split into separate flows and then recombined into a SuccessState.
 */
package app.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.viewModelScope
import app.model.LocalAchievement
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FeedViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {

    val state: StateFlow<InfoDialogUiState>

    init {
        // When no string is saved, the achievement is null and the state becomes a SuccessState
        // with all three fields null.
        val achievement = savedStateHandle.get<String>("any")?.let { savedAchievementJson ->
            GsonBuilder().create().fromJson<LocalAchievement>(
                savedAchievementJson,
                object : TypeToken<LocalAchievement>() {}.type
            )
        }

        // This flow holds a single value, so each field flow emits once and state moves from
        // Loading to exactly one SuccessState.
        val achievementState = flowOf(achievement)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = achievement,
            )
        val image = achievementState.map { it?.imageUrl }.distinctUntilChanged()
        val title = achievementState.map { it?.title }.distinctUntilChanged()
        val subtitle = achievementState.map { it?.subtitle }.distinctUntilChanged()

        state = combine(image, title, subtitle, successStateFactory)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = Loading,
            )
    }
}
