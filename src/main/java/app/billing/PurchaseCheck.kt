package app.billing

import com.android.billingclient.api.Purchase

/** Checks on the purchases the store reports. */
object PurchaseCheck {
    /** Whether any of [purchases] is paid; pending and unspecified ones are not. */
    @JvmStatic
    fun check(purchases: List<Purchase>): Boolean =
        purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
}
