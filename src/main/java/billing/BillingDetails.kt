package billing

/** A product's details as Play Billing gives them. */
typealias BillingDetails = com.android.billingclient.api.ProductDetails
