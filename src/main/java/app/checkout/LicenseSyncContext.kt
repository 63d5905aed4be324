/*
 * Pairs the billing source with the local licence store for licence syncing.
 */
package app.checkout

import app.flow2.BillingRepository
import app.flow2.LicenseLocalSource

internal class LicenseSyncContext(
    val billingRepository: BillingRepository,
    val licenseRepository: LicenseLocalSource,
)
