// Stand-in for the licence and voucher server client, which no registry serves. It reaches no
// server and always refuses: every voucher, validation rule and redemption request fails with a
// LannotorError keyed "not_found", so no licence key passes.
package io.lannotor.client

import io.lannotor.client.error.LannotorError
import io.lannotor.client.model.stackable.RedeemStackableDiscount
import io.lannotor.client.model.stackable.RedeemStackableDiscountResponse
import io.lannotor.client.model.voucher.response.VoucherResponse

class LannotorClient private constructor(
    val appId: String?,
    val clientSecretKey: String?,
    val logLevel: LogLevel,
) {

    class Builder {
        private var appId: String? = null
        private var clientSecretKey: String? = null
        private var logLevel: LogLevel = LogLevel.NONE

        fun setLogLevel(logLevel: LogLevel) = apply { this.logLevel = logLevel }

        fun setAppId(appId: String) = apply { this.appId = appId }

        fun setClientSecretKey(clientSecretKey: String) = apply { this.clientSecretKey = clientSecretKey }

        fun build() = LannotorClient(appId, clientSecretKey, logLevel)
    }

    fun vouchers() = Vouchers()

    fun validationRules() = ValidationRules()

    fun stackables() = Stackables()

    class Vouchers {
        fun get(code: String): VoucherResponse = throw refusal("voucher", code)
    }

    class ValidationRules {
        fun get(id: String): ValidationRule = throw refusal("validation rule", id)
    }

    class Stackables {
        fun redeem(request: RedeemStackableDiscount): RedeemStackableDiscountResponse =
            throw refusal("redeemable", request.redeemables.joinToString { it.id.orEmpty() })
    }

    /** A validation rule; [rules] holds its conditions. */
    class ValidationRule(val id: String, val rules: Map<String, Any?>)

    private companion object {
        fun refusal(what: String, id: String) = LannotorError("not_found", "No $what found for $id")
    }
}
