/*
 * Supplies the licence delete statement and fills its single placeholder from a LocalLicense's id;
 * delete hands an entity to handle and returns handle's Int result.
 */
package app.database.queries

import app.test.model.LocalLicense
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl

/** The licence DAO's delete adapter: it deletes a licence's row, found by its id. */
class LicenseDeleteAdapter(val owner: SubscriptionDao, database: LocalDatabase_Impl, val kind: Int) : g4.UpdateAdapter(database) {
    override fun c(): String = "DELETE FROM `license` WHERE `id` = ?"

    /**
     * The entity must be a LocalLicense, or the cast throws ClassCastException.
     */
    override fun n(statement: l4.k_2, entity: Any) {
        val id = (entity as LocalLicense).id
        if (id == null) statement.I(1) else statement.u(1, id)
    }

    /** Deletes the licence's row (the adapter's handle). */
    fun delete(entity: Any): Int = handle(entity)
}
