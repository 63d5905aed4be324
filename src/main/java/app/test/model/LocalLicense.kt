package app.test.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a complete license record as stored in the local database.
 *
 * Holds the license type, validity period, group, purchase and voucher references
 * and renewal status.
 *
 * @property type The license type.
 * @property validUntil Timestamp until which the license stays valid.
 * @property group The license group identifier.
 * @property id Database primary key. May be null before persistence.
 * @property started Timestamp indicating when the license started.
 * @property purchaseId Identifier of the purchase the license belongs to, if any.
 * @property voucherId Identifier of the voucher the license belongs to, if any.
 * @property renewing Indicates whether the license is renewing.
 */
@Entity(tableName = "license")
data class LocalLicense(
    @JvmField val type: LicenseType,
    @JvmField val validUntil: Long,
    @JvmField val group: String,
    @PrimaryKey(autoGenerate = false)
    @JvmField var id: Long?,
    @JvmField val started: Long,
    @JvmField val purchaseId: String?,
    @JvmField val voucherId: String?,
    @JvmField val renewing: Boolean
)
