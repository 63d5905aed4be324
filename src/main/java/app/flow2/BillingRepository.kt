package app.flow2

import android.app.Activity
import app.billing.ui.ScreenConfig
import app.flow.mapper.FlowMappingCollector
import app.model.BillingProduct
import app.model.License
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class BillingRepository(
    private val source: ScreenConfig
) {
    /** The store's purchases, each time they change, as the licences they give (FlowMappingCollector kind 2). */
    @Suppress("UNCHECKED_CAST")
    val user: Flow<BillingUser> = flow {
        (source.stateListener as Flow<*>).collect(FlowMappingCollector(FlowCollector { emit(BillingUser(it as List<License>)) }, 2))
    }

    /**
     * Maps each details entry to one product and keeps it as raw beside the copied fields. An
     * empty source gives an empty list.
     */
    suspend fun loadProducts(): List<BillingProduct> {
        val rawList = source.loadProductDetails() as List<com.android.billingclient.api.ProductDetails>
        return rawList.map { details ->
            // Price of the first phase of the first offer; null when any step is missing.
            val priceMicros = details.subscriptionOfferDetails
                ?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            BillingProduct(
                sku = details.productId,
                name = details.name,
                title = details.title,
                desc = details.description,
                type = details.productType,
                price = priceMicros,
                detail = details
            )
        }
    }

    /**
     * Opens the store's purchase flow for [product] (its first offer, for a subscription) over
     * [activity]; the store reports the purchase to the billing client's purchase listener.
     */
    fun launchBillingFlow(activity: Activity, product: BillingProduct): BillingResult {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product.detail)
        product.detail.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        return (source.jankListener as BillingClient).launchBillingFlow(activity, flow)
    }
}
