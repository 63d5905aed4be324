/*
 * Pairs a billing product's SKU, texts, type and optional price with its BillingDetails object.
 */
package app.model

import billing.BillingDetails

data class BillingProduct(
    val sku: String,
    val name: String,
    val title: String,
    val desc: String,
    val type: String,
    val price: String?,
    val detail: BillingDetails
    ) {
    /**
     * The detail object is printed under the label obj.
     */
    override fun toString(): String {
        return "BillingProduct(sku=$sku, name=$name, title=$title, desc=$desc, type=$type, price=$price, obj=$detail)"
    }
}
