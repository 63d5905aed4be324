/*
 * Builds a CombinedFlow over the user data repository's flow, passing the provider and the
 * requested query types.
 */
package app.checkout

import app.flow2.AppInfoProvider
import app.flow2.CombinedFlow
import app.model.QueryType

class TypeQueryFactory(private val database: AppInfoProvider) {
    fun createQuery(vararg types: QueryType) =
        CombinedFlow(database.userDataRepository.flow, database, *types)
}
