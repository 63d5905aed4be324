package app.onboarding.ui

import app.checkout.OnboardingItemsBuilder
import app.flow2.WrappedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Re-emits into this collector everything produced by a flow built for the
 * given [forceRefresh] flag and [dataStore].
 */
internal suspend fun FlowCollector<OnboardingUiState>.collectItems(
    forceRefresh: Boolean,
    dataStore: ConfigRepository,
) {
    // The third constructor argument is passed as null.
    val builder = OnboardingItemsBuilder(dataStore, forceRefresh, null)
    // emitAll suspends until the wrapped flow completes, forwarding each emission to this
    // collector.
    emitAll(WrappedFlow(builder))
}
