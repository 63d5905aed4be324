/*
 * Grants the given group a short admin-sourced license through the config repository's local
 * license source.
 */
package app.checkout

import app.config.ConfigRepository
import app.flow2.LicenseLocalSource
import app.model.License
import app.model.PurchaseSource

class GroupJoinJob(
    private val groupStore: ConfigRepository,
    private val groupId: String,
) {
    /**
     * The license is valid for 5 * 60 * 1000 = 300000 ms, which is five minutes past the current
     * wall-clock time.
     */
    suspend fun run() {
        (groupStore.licenseSource as LicenseLocalSource).fetchTimestamp(
            License(
                type = PurchaseSource.ADMIN,
                validUntil = System.currentTimeMillis() + 5 * 60 * 1000L,
                group = groupId,
            )
        )
    }
}
