package app.flow2

import app.db.tasks.RoomQueryCallable
import app.test.model.LocalAction

// Writes the given actions through the owner's DAO on its database.
class ProductSyncJob(
    private val owner: LocalRepository
    ,private val items: ArrayList<LocalAction>
) {
    suspend fun sync() { val dao = owner.actionDao
        // The array is taken from items here, so later changes to items don't reach the callable.
        val actions = items.toTypedArray()
        val actionsCopy = actions.copyOf()
        N4.f_2.m(dao.database, RoomQueryCallable(dao, 6, actionsCopy)) }

}
