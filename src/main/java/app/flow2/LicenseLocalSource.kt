/*
 * Stores and looks up licenses through the Room database held by SubscriptionDao, converting
 * between License models and LocalLicense entities with LicenseMapper. Each read builds a query
 * whose values are bound to placeholders rather than joined into the SQL text.
 */
package app.flow2

import B9.LicenseMapper
import J9.ObservedQueryCallable
import R5.LicenseQueryCallable
import R5.LicenseWriteCallable
import R5.SubscriptionDao
import S5.LocalLicense
import android.os.CancellationSignal
import app.model.License

class LicenseLocalSource(
    val database: SubscriptionDao,
) {
    suspend fun fetchTimestamp(license: License): License {
        val entity = LicenseMapper.toEntity(license)
        // The write call's result is read as a row id and put on the entity, so the License
        // returned carries that id.
        val rowId = (N4.f_2.m(database.roomDatabase, LicenseWriteCallable(database, entity, 0)) as Number).toLong()
        entity.id = rowId
        return LicenseMapper.toModel(entity)
    }

    suspend fun findLicenseByPurchase(purchaseId: String): License? {
        val query = g4.w_2.f(1, "SELECT * FROM license WHERE purchaseId = ?")
        query.g(1, purchaseId)
        val signal = CancellationSignal()
        // A missing row gives null, and the mapper is skipped.
        val entity = N4.f_2.n(database.roomDatabase, false, signal, LicenseQueryCallable(database, query, 1)) as LocalLicense?
        return entity?.let(LicenseMapper::toModel)
    }

    suspend fun findValidLicensesByGroup(group: String): List<License> {
        // Validity uses a strict greater-than, so a license whose validUntil equals this instant
        // is left out.
        val currentTimeMillis = System.currentTimeMillis()
        val query = g4.w_2.f(2, "SELECT * FROM license WHERE `group` = ? AND validUntil > ?")
        query.g(1, group)
        query.u(2, currentTimeMillis)
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val entities = N4.f_2.n(database.roomDatabase, false, signal, LicenseQueryCallable(database, query, 0)) as Iterable<LocalLicense>
        return entities.map(LicenseMapper::toModel)
    }

    fun observeValidLicenses(): MappedFlow {
        // The cut-off is taken once when this method runs; the returned flow keeps that same bound
        // value.
        val currentTimeMillis = System.currentTimeMillis()
        val query = g4.w_2.f(1, "SELECT * FROM license WHERE validUntil > ?")
        query.u(1, currentTimeMillis)
        val tables = arrayOf("license")
        val flow = N4.f_2.j(database.roomDatabase, false, tables, ObservedQueryCallable(database, 6, query))
        return MappedFlow(flow, 4)
    }
}
