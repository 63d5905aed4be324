/*
 * Feeds each licence list from the billing user stream into a LicenseCollector until the stream
 * completes.
 */
package app.checkout

import kotlinx.coroutines.flow.map

class LicenseSyncRunner internal constructor(
    private val syncContext: LicenseSyncContext,
) {
    suspend fun sync() {
        syncContext.billingRepository.user
            .map { it.licenses }
            .collect(LicenseCollector(syncContext))
    }
}
