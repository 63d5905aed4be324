/*
 * Builds the exam screen's state from several repository streams and exposes it as StateFlows held
 * in viewModelScope. Each derived flow goes through stateIn with WhileSubscribed(5000), so its
 * upstream runs only while collected and for five seconds after the last collector leaves. Until
 * the first emission, readers see false or LoadingState. uiState combines five input flows and
 * passes their latest values to LearnDetailsLoader, which reads learnFlowSource back from this
 * view model each time it runs. isWebAppStream is the only input the view model can set directly.
 */
package app.learn.ui2

import app.analytics.FirebaseEventLogger
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bc.P_2
import app.checkout.BannerLoader
import app.checkout.FlowProvider
import app.checkout.UserDataSource
import com.google.android.gms.internal.measurement.C_2
import app.runtime2.ConfigProvider
import app.runtime2.RemoteDataMapper
import app.flow2.WrappedFlow
import domain.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.learn.cards.QueryFlowLambda
import app.ui4.StateBridge

class ExamViewModel(
    firebaseUserManager : C_2,
    configRepository    : RemoteDataMapper,
    accessPolicyRepository: UserDataSource,
    runtimeConfigRepository: StateBridge,
    sharedPreferences   : ConfigProvider,
    appConfigManager    : UserDataSource,
    val context: Context,
    val repository    : FlowProvider,
    val savedStateHandle      : SavedStateHandle,
    val analyticsHelper : FirebaseEventLogger,
) : ViewModel() {

    // ── Raw streams ───────────────────────────────────────────────────────────

    val learnFlowSource: WrappedFlow

    /**
     * Starts false, so the loader marks no category as SELECTED until a caller sets it to true;
     * every change re-runs the uiState combine.
     */
    val isWebAppStream: MutableStateFlow<Boolean>

    val configSelectionStream: Flow<Boolean>

    // ── Derived state flows ───────────────────────────────────────────────────

    val pendingNavigation: StateFlow<Boolean>

    val saveLearn: StateFlow<Boolean>

    val purchasedProducts: StateFlow<Boolean>

    val uiState: StateFlow<Any>

    init {
        // configStream feeds both pendingNavigation and uiState.
        val configStream =
            P_2.v<Any?, app.model.SetConfigHl>(
                configRepository.dataSource.flow,
                QueryFlowLambda(configRepository, null, 6),
            )

        learnFlowSource =
            WrappedFlow(BannerLoader(sharedPreferences, null))

        val isGuestStream =
            firebaseUserManager.j()

        isWebAppStream = MutableStateFlow(false)

        configSelectionStream =
            P_2.l(
                MappedFlow(appConfigManager.source.flow, 3),
            ) as Flow<Boolean>

        // Reads the "category_id" entry of the saved state. With no entry it emits null, which
        // leaves the loader's selectedItem null unless some category's code is itself null.
        val selectedCategoryCodeStream = savedStateHandle.getStateFlow<String?>("category_id", null)

        pendingNavigation = P_2.t(configStream, ExamTransform(2))
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                false,
            )

        saveLearn =
            WrappedFlow(
                MappedFlow(accessPolicyRepository.source.flow, 8),
                4,
            ).stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                false,
            ) as StateFlow<Boolean>

        purchasedProducts =
            runtimeConfigRepository.updates.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                false,
            )

        // combine waits until each of the five flows has emitted once. It then calls the loader
        // with the latest values in parameter order: the first flow supplies the state list, the
        // second the set config, then the flag, the category code and isWebApp.
        uiState = combine(
            isGuestStream,
            configStream,
            configSelectionStream,
            selectedCategoryCodeStream,
            isWebAppStream,
            LearnDetailsLoader(this),
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LoadingState,
        )
    }

    // The learn screen's flags: the admin flag (its admin action shows while set), its inverse,
    // and the admin mode the categories are read with.
    val detailPaneState: Flow<Boolean> get() = purchasedProducts

    val secondaryPaneState: Flow<Boolean> get() = saveLearn

    /**
     * Unlike the other two getters, this one exposes a flow that is not passed through stateIn
     * here.
     */
    val tertiaryPaneState: Flow<Boolean> get() = configSelectionStream
}
