/*
 * Redeems a licence key as a voucher through a Lannotor client and returns a FetchResult. The
 * voucher is fetched and checked locally first. Its validation rules are then matched against the
 * configured options to pick a group and product id. A customer, a one-item order and the voucher
 * are sent as a stackable redemption, and the outcome becomes a RedeemedResult or an ErrorResult.
 * Client calls run on Dispatchers.IO, and their failures come back as ErrorResult values rather
 * than exceptions.
 */
package app.licence

import app.config.SettingsProxy
import logging.AppLog
import app.model.ErrorResult
import app.model.ErrorType
import app.model.FetchResult
import app.model.License
import app.model.PurchaseSource
import app.model.RedeemedResult
import io.lannotor.client.LogLevel
import io.lannotor.client.LannotorClient
import io.lannotor.client.error.LannotorError
import io.lannotor.client.model.customer.Customer
import io.lannotor.client.model.order.Order
import io.lannotor.client.model.order.OrderItem
import io.lannotor.client.model.redemption.RedemptionStatus
import io.lannotor.client.model.stackable.RedeemStackableDiscount
import io.lannotor.client.model.stackable.Redeemable
import io.lannotor.client.model.voucher.response.VoucherResponse
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LicenceValidator(appId: String, secretKey: String) {

    /**
     * One client is built per validator, with library logging turned off, and every call in
     * redeemLicence reuses it.
     */
    private val client: LannotorClient = LannotorClient.Builder()
        .setLogLevel(LogLevel.NONE)
        .setAppId(appId)
        .setClientSecretKey(secretKey)
        .build()

    suspend fun redeemLicence(licenceKey: String, email: String): FetchResult {
        // Both catch branches yield an ErrorResult, so this block evaluates to either a
        // VoucherResponse or an ErrorResult; the not_found key maps to INVALID_LICENCE_KEY.
        val fetchVoucherResult = withContext(Dispatchers.IO) {
            try {
                client.vouchers().get(licenceKey)
            } catch (lannotorError: LannotorError) {
                AppLog.logWriter.error(lannotorError)
                if (lannotorError.key == "not_found") {
                    ErrorResult(ErrorType.INVALID_LICENCE_KEY, lannotorError.message)
                } else {
                    ErrorResult(ErrorType.UNKNOWN, lannotorError.message)
                }
            } catch (exception: Exception) {
                AppLog.logWriter.error(exception)
                ErrorResult(ErrorType.UNKNOWN, exception.message)
            }
        }

        if (fetchVoucherResult !is VoucherResponse) {
            // Anything other than a voucher here is one of the ErrorResults built above, so the
            // cast returns it unchanged.
            return fetchVoucherResult as FetchResult
        }

        val voucher = fetchVoucherResult

        // A null expiration date means the voucher never expires; otherwise its epoch milliseconds
        // are compared with the current clock.
        if (voucher.expirationDate != null && voucher.expirationDate.time < System.currentTimeMillis()) {
            return ErrorResult(ErrorType.EXPIRED)
        }

        // A missing active flag is treated the same as an inactive voucher.
        if (voucher.active == null || !voucher.active) {
            return ErrorResult(ErrorType.INVALID_LICENCE_KEY)
        }

        if (voucher.redemption.redeemedAmount != null && voucher.redemption.redeemedAmount < voucher.redemption.quantity) {
            return ErrorResult(ErrorType.ALREADY_REDEEMED)
        }

        // The group is the first configured option whose product id appears in the voucher's validation rules
        val (requestedGroup, requestedProductId) = try {
            withContext(Dispatchers.IO) {
                // Only the first rule assignment is fetched, and its rules are turned into text.
                // Each configured product id is then tested as a plain substring of that text.
                val validationRuleId =
                    client.validationRules().get(voucher.validationRuleAssignments.data.first().ruleId).rules.toString()

                SettingsProxy.INSTANCE.options.filter {
                    validationRuleId.contains(it.value)
                }.toList().first()
            }

        } catch (e: Exception) {
            // A failed rule fetch, an empty assignment list or no matching option all throw inside
            // the try and end the call with INVALID_GROUP.
            e.printStackTrace()
            return ErrorResult(ErrorType.INVALID_GROUP)
        }

        val voucherId = voucher.id

        AppLog.logWriter.info("group: $requestedGroup, productId: $requestedProductId voucherId: $voucherId")

        // An order item with quantity 1 is built for every configured option, but only the one
        // whose product id equals the requested id is sent.
        val items = SettingsProxy.INSTANCE.options.map { (_, productId) ->
            OrderItem.builder()
                .productId(productId)
                .quantity(1).build()
        }

        val item = items.firstOrNull { it.productId == requestedProductId }

        if (item == null) {
            return ErrorResult(ErrorType.INVALID_GROUP)
        }

        // Each call sends a new random customer source id together with the given email.
        val customer = Customer.builder()
            .sourceId(UUID.randomUUID().toString())
            .email(email).build()

        val order = Order.builder().id(voucherId).item(item).build()
        val redemptionList: List<Redeemable> = listOf(
            Redeemable.builder()
                .`object`("voucher")
                .id(voucherId)
                .build()
        )

        // Language and country come from the default locale and are lowercased; for example, a
        // de_DE locale sends "de" for both.
        val request: RedeemStackableDiscount = RedeemStackableDiscount.builder()
            .customer(customer)
            .metadata(
                mapOf(
                    "appid" to SettingsProxy.INSTANCE.userAgent,
                    "os" to "android",
                    "env" to "production",
                    "flavor" to "de_boat_standardDefault".lowercase(),
                    "language" to Locale.getDefault().language.lowercase(),
                    "country" to Locale.getDefault().country.lowercase()
                )
            )
            .redeemables(redemptionList)
            .order(order).build()

        val result = withContext(Dispatchers.IO) {
            try {
                // Only the first redemption in the response is inspected, and success also needs
                // the returned voucher to still be active.
                val redemption = client.stackables().redeem(request).redemptions.first()

                if (redemption.result == RedemptionStatus.SUCCESS && redemption.voucher.active) {
                    // validUntil is the current time plus the configured timestamp offset in
                    // milliseconds; for example, an offset of 86,400,000 gives a licence that
                    // lasts one day.
                    return@withContext RedeemedResult(
                        License(
                            purchaseId = licenceKey,
                            type = PurchaseSource.VOUCHER,
                            validUntil = System.currentTimeMillis() + SettingsProxy.INSTANCE.timestamp,
                            group = requestedGroup
                        )
                    )
                } else {
                    return@withContext ErrorResult(ErrorType.UNKNOWN, "RedemptionStatus = FAILURE")
                }
            } catch (lannotorError: LannotorError) {
                AppLog.logWriter.error(lannotorError)
                // A quantity_exceeded key is reported as ALREADY_REDEEMED, and every other client
                // error becomes UNKNOWN with the service's message.
                if (lannotorError.key == "quantity_exceeded") {
                    return@withContext ErrorResult(ErrorType.ALREADY_REDEEMED, lannotorError.message)
                } else {
                    return@withContext ErrorResult(ErrorType.UNKNOWN, lannotorError.message)
                }
            } catch (exception: Exception) {
                AppLog.logWriter.error(exception)
                return@withContext ErrorResult(ErrorType.UNKNOWN, exception.message)
            }
        }

        return result
    }
}
