/*
 * Converts between the stored licence entity and the app's License model, copying all eight fields
 * one for one by name.
 */
package app.ui2

import app.model.License
import app.test.model.LocalLicense

/** Maps the local database's licences to the app's model and back. */
object LocalLicenseMapper {
    fun toModel(entity: LocalLicense): License = License(
        type = entity.type,
        validUntil = entity.validUntil,
        group = entity.group,
        started = entity.started,
        id = entity.id,
        purchaseId = entity.purchaseId,
        voucherId = entity.voucherId,
        renewing = entity.renewing,
    )

    /**
     * Named arguments keep each field matched, even though id and started come in a different
     * order than in toModel.
     */
    fun toEntity(model: License): LocalLicense = LocalLicense(
        type = model.type,
        validUntil = model.validUntil,
        group = model.group,
        id = model.id,
        started = model.started,
        purchaseId = model.purchaseId,
        voucherId = model.voucherId,
        renewing = model.renewing,
    )

    /**
     * Both map names only delegate to toModel.
     */
    fun map(entity: LocalLicense): License = toModel(entity)

    fun mapLocalLicense(entity: LocalLicense): License = toModel(entity)
}
