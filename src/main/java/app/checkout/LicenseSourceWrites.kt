/*
 * Removes the stored licences for each group of one purchase source, and stores a licence over its
 * row. The delete reads every row that matches the group and the source, then hands each row to
 * the write callable one at a time. An empty list of groups does nothing.
 */
package app.checkout

import R5.LicenseQueryCallable
import R5.LicenseWriteCallable
import R5.SubscriptionDao
import S5.LocalLicense
import android.os.CancellationSignal
import app.flow2.LicenseLocalSource
import app.flow2.roomDatabase
import app.model.License
import app.model.PurchaseSource

/**
 * The licence sync's writes on the local licences (LicenseCollector calls them): stored licences
 * of the given groups and source are deleted, through the licence DAO's query and delete callables.
 */
suspend fun LicenseLocalSource.deleteAllAppPurchases(groups: List<String>, type: PurchaseSource) {
    for (group in groups) {
        val query = g4.w_2.f(2, "SELECT * FROM license WHERE `group` = ? AND type = ?")
        query.g(1, group)
        // The source is converted with SubscriptionDao.toDbValue before binding, so it is compared
        // in the same form as the type column.
        query.g(2, SubscriptionDao.toDbValue(database, type))
        @Suppress("UNCHECKED_CAST")
        val entities = N4.f_2.n(database.roomDatabase, false, CancellationSignal(), LicenseQueryCallable(database, query, 0)) as Iterable<LocalLicense>
        for (entity in entities) {
            N4.f_2.m(database.roomDatabase, LicenseWriteCallable(database, entity, 1))
        }
    }
}

/** Stores a licence over the row of its id (the licence DAO's insert replaces a row with the same id). */
suspend fun LicenseLocalSource.update(license: License) {
    fetchTimestamp(license)
}
