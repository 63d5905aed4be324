// Stand-in: a redemption request to the licence and voucher server client, and its answer.
package io.lannotor.client.model.stackable

import io.lannotor.client.model.customer.Customer
import io.lannotor.client.model.order.Order
import io.lannotor.client.model.redemption.RedemptionStatus

class RedeemStackableDiscount private constructor(
    val customer: Customer?,
    val metadata: Map<String, Any?>,
    val redeemables: List<Redeemable>,
    val order: Order?,
) {

    class Builder {
        private var customer: Customer? = null
        private var metadata: Map<String, Any?> = emptyMap()
        private var redeemables: List<Redeemable> = emptyList()
        private var order: Order? = null

        fun customer(customer: Customer) = apply { this.customer = customer }

        fun metadata(metadata: Map<String, Any?>) = apply { this.metadata = metadata }

        fun redeemables(redeemables: List<Redeemable>) = apply { this.redeemables = redeemables }

        fun order(order: Order) = apply { this.order = order }

        fun build() = RedeemStackableDiscount(customer, metadata, redeemables, order)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class Redeemable private constructor(val `object`: String?, val id: String?) {

    class Builder {
        private var `object`: String? = null
        private var id: String? = null

        fun `object`(`object`: String) = apply { this.`object` = `object` }

        fun id(id: String) = apply { this.id = id }

        fun build() = Redeemable(`object`, id)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class RedeemStackableDiscountResponse(val redemptions: List<StackableRedemption>)

/** One redemption: its [result] and the voucher as it stands afterwards. */
class StackableRedemption(val result: RedemptionStatus, val voucher: RedeemedVoucher)

class RedeemedVoucher(val id: String, val active: Boolean)
