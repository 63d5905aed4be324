/*
 * Reconciles each emitted licence list with local storage. Stored purchases for known product
 * groups that no longer appear in the list are deleted. Then each licence with a purchase id
 * either updates the stored expiry or is passed to fetchTimestamp.
 */
package app.checkout

import app.config.SettingsProxy
import app.model.License
import app.model.PurchaseSource
import kotlinx.coroutines.flow.FlowCollector

internal class LicenseCollector(
    private val syncContext: LicenseSyncContext,
) : FlowCollector<List<License>> {
    override suspend fun emit(licenses: List<License>) {
        val validCodes = SettingsProxy.settings.productGroups()
        val validGroups = licenses.map { it.group }
            .distinct()

        // Known groups that no longer appear among the current licenses
        val invalidGroups = validCodes
            .toMutableMap()
            .apply { keys.removeAll(validGroups.toSet()) }
            .keys
            .toList()
        // This runs before the empty check, so an empty list deletes purchases for every known
        // group.
        syncContext.licenseRepository.deleteAllAppPurchases(invalidGroups, PurchaseSource.PURCHASE)

        if (licenses.isEmpty()) return
        for (license in licenses) {
            val purchaseId = license.purchaseId ?: continue
            val existingLocal = syncContext.licenseRepository.findLicenseByPurchase(purchaseId)
            if (existingLocal != null) {
                // Only a changed validUntil causes a write; other differences are ignored.
                if (existingLocal.validUntil != license.validUntil) {
                    val updatedLicense = existingLocal.copy(validUntil = license.validUntil)
                    syncContext.licenseRepository.update(updatedLicense)
                }
            } else {
                // An unknown purchase goes through fetchTimestamp, the same call the fetch runner
                // makes for a new redemption.
                syncContext.licenseRepository.fetchTimestamp(license)
            }
        }
    }
}
