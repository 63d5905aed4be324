// Stand-in: the order and its items in a redemption request to the licence and voucher server
// client.
package io.lannotor.client.model.order

class Order private constructor(val id: String?, val items: List<OrderItem>) {

    class Builder {
        private var id: String? = null
        private val items = mutableListOf<OrderItem>()

        fun id(id: String) = apply { this.id = id }

        fun item(item: OrderItem) = apply { items += item }

        fun build() = Order(id, items.toList())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class OrderItem private constructor(val productId: String?, val quantity: Int?) {

    class Builder {
        private var productId: String? = null
        private var quantity: Int? = null

        fun productId(productId: String) = apply { this.productId = productId }

        fun quantity(quantity: Int) = apply { this.quantity = quantity }

        fun build() = OrderItem(productId, quantity)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
