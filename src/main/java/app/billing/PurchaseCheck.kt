/*
 * Decides whether the store's purchase list contains a completed purchase, accepting an untyped
 * list from callers.
 */
package app.billing

import com.android.billingclient.api.Purchase

/** Checks on the purchases the store reports. */
object PurchaseCheck {
    /** Whether any of [purchases] is paid; pending and unspecified ones are not. */
    @JvmStatic
    fun check(purchases: List<Purchase>): Boolean =
        purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    /** Whether the store's purchase list holds a paid purchase; other elements count as none. */
    @JvmStatic
    fun isPurchased(purchases: List<*>): Boolean = check(purchases.filterIsInstance<Purchase>())

    /**
     * Gives the same answer as isPurchased under another name; an empty list gives false.
     */
    @JvmStatic
    fun containsPurchase(purchases: List<*>): Boolean = isPurchased(purchases)
}
