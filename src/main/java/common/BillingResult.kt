package common

/** com.android.billingclient.api.BillingResult. */
typealias BillingResult = com.android.billingclient.api.BillingResult
