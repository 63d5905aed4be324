/*
 * Suspends until the billing client answers the product details query, exposing the billing
 * extension function as a static method Java can call.
 */
package C9

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/** billing-ktx's BillingClient.queryProductDetails: a asks the store for the products' details. */
object r4_2 {
    @JvmStatic
    suspend fun a(client: BillingClient, params: QueryProductDetailsParams): ProductDetailsResult =
        client.queryProductDetails(params)
}
