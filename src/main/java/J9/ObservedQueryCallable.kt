/*
 * Turns the rows of a licence query into LocalLicense objects. call hands the DAO's database and
 * the query to F4.x_2.D, then reads the returned cursor with readLicenses. use closes that cursor
 * whether reading finishes or throws. readLicenses looks up every column index by name before the
 * loop, so a missing column throws IllegalArgumentException before any row is read.
 */
package J9

import R5.SubscriptionDao
import android.database.Cursor
import app.test.model.LocalLicense
import java.util.concurrent.Callable

/**
 * The read of an observed `license` query (kind 6): every licence it selects, read again on each
 * change of the table, so the query stays bound for the flow's later runs.
 */
class ObservedQueryCallable(val dao: SubscriptionDao, val kind: Int, val query: g4.w_2) : Callable<List<LocalLicense>> {
    override fun call(): List<LocalLicense> = F4.x_2.D(dao.database, query, false).use(::readLicenses)

    private fun readLicenses(cursor: Cursor): List<LocalLicense> {
        val type = cursor.getColumnIndexOrThrow("type")
        val validUntil = cursor.getColumnIndexOrThrow("validUntil")
        val group = cursor.getColumnIndexOrThrow("group")
        val id = cursor.getColumnIndexOrThrow("id")
        val started = cursor.getColumnIndexOrThrow("started")
        val purchaseId = cursor.getColumnIndexOrThrow("purchaseId")
        val voucherId = cursor.getColumnIndexOrThrow("voucherId")
        val renewing = cursor.getColumnIndexOrThrow("renewing")
        // The list is sized to the row count, so filling it never reallocates.
        val licenses = ArrayList<LocalLicense>(cursor.count)
        // moveToNext starts before the first row, so an empty cursor skips the loop and gives an
        // empty list.
        while (cursor.moveToNext()) {
            // id, purchaseId and voucherId go through isNull, so SQL NULL becomes null rather than
            // 0. renewing is true for any non-zero integer.
            licenses += LocalLicense(
                SubscriptionDao.fromDbValue(dao, cursor.getString(type)),
                cursor.getLong(validUntil),
                cursor.getString(group),
                if (cursor.isNull(id)) null else cursor.getLong(id),
                cursor.getLong(started),
                if (cursor.isNull(purchaseId)) null else cursor.getString(purchaseId),
                if (cursor.isNull(voucherId)) null else cursor.getString(voucherId),
                cursor.getInt(renewing) != 0,
            )
        }
        return licenses
    }
}
