// Stand-in: the customer of a redemption request to the licence and voucher server client.
package io.lannotor.client.model.customer

class Customer private constructor(val sourceId: String?, val email: String?) {

    class Builder {
        private var sourceId: String? = null
        private var email: String? = null

        fun sourceId(sourceId: String) = apply { this.sourceId = sourceId }

        fun email(email: String) = apply { this.email = email }

        fun build() = Customer(sourceId, email)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
