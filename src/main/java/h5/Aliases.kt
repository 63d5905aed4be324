package h5

/** Play Billing's result of a billing call (response code and debug message). */
typealias d_2 = com.android.billingclient.api.BillingResult
