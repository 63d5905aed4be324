/*
 * Pairs a BillingResult with its list of returned product details.
 */
package billing

import com.android.billingclient.api.BillingResult

data class ProductDetailsResult(
	val billingResult: BillingResult,
	val productDetailsList: ArrayList<Any>
)
