/*
 * Exposes one category's UI state by combining two repository streams: question statistics for the
 * navigation category id, and the category record, fetched again each time user data emits.
 * localRepository is public so the reset extension can rewrite this category's questions.
 */
package app.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.LocalRepository
import app.mapper.LocalQuestionMapper
import app.model.CategoryStatistic
import app.room.UserDataRepository
import app.ui.CategoryNavArgs
import com.google.android.gms.internal.measurement.C_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    categoriesRepository: C_2,
    userDataRepository: UserDataRepository,
    val localRepository: LocalRepository,
) : ViewModel() {

    val navArgs: CategoryNavArgs = CategoryNavArgs(savedStateHandle)

    val categoryId: String = navArgs.categoryId

    /**
     * combine emits Success only after both flows have produced a value. The MutableStateFlow
     * holds a fixed id, so getCategoryQuestions is subscribed once. WhileSubscribed(5000) keeps
     * the upstream alive for five seconds after the last collector leaves, for example across a
     * configuration change.
     */
    val uiState: StateFlow<CategoryUiState> =
        combine(
            MutableStateFlow(categoryId)
                .flatMapLatest { categoryId ->
                    categoriesRepository.getCategoryQuestions(categoryId)
                }
                .map { LocalQuestionMapper.toStatistic(it) },
            userDataRepository
                .userData
                .flatMapLatest { categoriesRepository.getCategory(categoryId) },
        ) { statistic, category ->
            CategoryUiState.Success(
                category = category,
                statistic = statistic,
            )
        }
            .stateIn(
                scope = viewModelScope,
                started =
                    SharingStarted
                        .WhileSubscribed(
                            stopTimeoutMillis = 5_000L,
                        ),
                initialValue = CategoryUiState.Loading,
            )
}
