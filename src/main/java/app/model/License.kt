/*
 * Holds a license: its purchase source, group and expiry, with a start time defaulting to
 * creation.
 */
package app.model

data class License internal constructor(
    val type: PurchaseSource,
    val validUntil: Long,
    val group: String,
    val started: Long = System.currentTimeMillis(),
    val id: Long? = null,
    val purchaseId: String? = null,
    val voucherId: String? = null,
    val renewing: Boolean = false,
)
