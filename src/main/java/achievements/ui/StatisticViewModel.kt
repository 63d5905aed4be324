package achievements.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.UserDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StatisticViewModel(
    val context: Context,
    userDataSource: UserDataSource,
    userDataSource2: CacheProvider,
    userDataSource3: ProgressTracker,
    userDataSource4: PreferencesHolder,
    val settingsSource: ProgressTracker,
    val statisticRepository: UserDataSource,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * distinctUntilChanged stops repeated equal values from re-triggering the route's admin
     * effect.
     */
    val adminFlow = userDataSource.userDataRepository.dataFlow.process().distinctUntilChanged()

    /**
     * combine emits only after each of the four sources has emitted once; before that the state
     * stays IdleState.
     */
    val uiStateFlow = combine(
        userDataSource3.userDataSource.observeStatisticConfig().mapLatest { userDataSource3.transform(it) },
        adminFlow,
        userDataSource2.userDataSource.observeUserData().mapLatest { userDataSource2.transform(it) },
        userDataSource4.userDataSource.userDataRepository.dataFlow.process().distinctUntilChanged()
            .mapLatest { userDataSource4.transform(it) },
        ::LoadedState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = IdleState
    )

    /** Shares the captured statistic report as an image, off the main thread. */
    fun shareReport(bitmap: Bitmap) {
        viewModelScope.launch { ShareReportLambda(this@StatisticViewModel, bitmap)(this) }
    }

    /**
     * The statistic dialog's answer: a picked exam date is stored and the statistic sources are
     * refreshed. The dialog answers only with a picked date (a dismissed one just closes), so the
     * screen stays open.
     */
    fun handleAction(date: Long?, context: Context, onBack: () -> Unit) {
        if (date != null) viewModelScope.launch {
            TimestampedLoadLambda(this@StatisticViewModel, date)(this)
            RefreshLambda(this@StatisticViewModel)(this)
        }
    }
}
