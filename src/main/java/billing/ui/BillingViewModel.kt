/*
 * Builds the billing sheet's single StateFlow from a config, the product resolved for that config,
 * and a list of items. Each configState value is mapped through purchaseResolver into
 * BillingUiData. The items come from a flow built on userDataRepository.productEntry. The combined
 * state is shared in viewModelScope and kept alive for five seconds after the last collector
 * leaves.
 */
package billing.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.PurchaseResolver
import app.checkout.TypeQueryFactory
import app.model.SetConfigHl
import app.model.UserDataRepository
import app.runtime.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BillingViewModel(
    val savedStateHandle: SavedStateHandle,
    val purchaseResolver: PurchaseResolver,
    val billingProvider: ConfigRepository,
    userDataRepository: UserDataRepository,
    configUpdater: TypeQueryFactory
) : ViewModel() {
    /**
     * This starts as null, so the first combined value is LoadingState. It is public and mutable,
     * so any holder of the view model can set it.
     */
    val configState = MutableStateFlow<SetConfigHl?>(null)

    // Loading until a config is set, error when no product resolves for it.
    val uiState: StateFlow<BillingUiState> = combine(
        configState.map { config -> BillingUiData(config, purchaseResolver.resolve(config)) },
        flow<List<ListItems>> { ProductFlowCollector(userDataRepository.productEntry, configUpdater) }
    ) { data, items ->
        val config = data.setConfigHl
        val product = data.billingProduct
        // combine waits until both flows have emitted once. LoadingState therefore holds until the
        // first item list arrives, even when a config is already set.
        when {
            config == null -> LoadingState
            product == null -> ErrorState
            else -> BillingContentState(product, config, items)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = LoadingState
    )
}
