/*
 * Removes a group's stored licences in two steps. One query reads every row whose group matches,
 * then each row is written off with its own callable.
 */
package app.license

import R5.LicenseQueryCallable
import R5.LicenseWriteCallable
import S5.LocalLicense
import android.os.CancellationSignal
import app.flow2.LicenseLocalSource
import app.flow2.roomDatabase

/**
 * Deletes every stored licence of a content-set group (the settings screen's long click on a
 * set), through the licence DAO's query and delete callables. It stands beside DeleteLicenseJob,
 * which calls it.
 */
suspend fun LicenseLocalSource.deleteLicense(group: String) {
    // The SQL has a single placeholder, for the group. group is quoted with backticks because it
    // is an SQL keyword.
    val query = g4.w_2.f(1, "SELECT * FROM license WHERE `group` = ?")
    query.g(1, group)
    @Suppress("UNCHECKED_CAST")
    val entities = N4.f_2.n(database.roomDatabase, false, CancellationSignal(), LicenseQueryCallable(database, query, 0)) as Iterable<LocalLicense>
    // With no matching rows the loop doesn't run and nothing is deleted. Otherwise each row gets a
    // separate call, in the order the query returned them.
    for (entity in entities) {
        N4.f_2.m(database.roomDatabase, LicenseWriteCallable(database, entity, 1))
    }
}
