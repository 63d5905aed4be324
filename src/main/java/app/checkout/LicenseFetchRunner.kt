/*
 * Redeems a receipt for one product. On success it stores the returned licence locally and then
 * reports the licence group; a failed redemption goes to onFailure instead.
 */
package app.checkout

import app.flow2.LicenseLocalSource
import app.model.ErrorResult
import app.model.RedeemedResult
import app.purchase.ConfigRepository
import kotlinx.coroutines.CoroutineScope

internal class LicenseFetchRunner(
    private val dependencies: ConfigRepository,
    private val productId: String,
    private val receiptData: String,
    private val onSuccess: (String) -> Any?,
    private val onFailure: (ErrorResult) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the runner be launched as a suspend block; the scope argument is ignored, and the work
     * runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        when (val licenseData = dependencies.sourceHolder.source.redeemLicence(productId, receiptData)) {
            is RedeemedResult -> {
                (dependencies.licenseSource as LicenseLocalSource).fetchTimestamp(licenseData.license)
                onSuccess(licenseData.license.group)
            }
            is ErrorResult -> onFailure(licenseData)
        }
    }
}
