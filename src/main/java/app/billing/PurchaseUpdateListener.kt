/*
 * Feeds both the purchase-flow callback and the owned-purchases query into one handler that logs
 * every result and publishes the list only on success.
 */
package app.billing

import app.billing.ui.ScreenConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLog

/**
 * Receives the store's purchases, from a purchase flow and from a query of the owned ones, into
 * the billing config's purchase list (its stateListener flow). Only an OK result replaces it.
 */
class PurchaseUpdateListener(private val owner: ScreenConfig) : PurchasesUpdatedListener, PurchasesResponseListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null list from the store counts as empty, so an OK result with no purchases clears the
        // published list.
        reportResult(billingResult, purchases ?: emptyList<Purchase>())
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        reportResult(billingResult, purchases)
    }

    @Suppress("UNCHECKED_CAST")
    fun reportResult(billingResult: BillingResult, purchases: List<*>) {
        AppLog.log("purchases: " + billingResult.responseCode + " " + purchases)
        // Any other response code leaves the previous list in place; stateListener must be a
        // MutableStateFlow, or the cast throws.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (owner.stateListener as MutableStateFlow<List<*>>).value = purchases
        }
    }
}
