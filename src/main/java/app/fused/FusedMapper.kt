/*
 * Forwards fused category and fused test entities to their fusedmapping conversions; the return
 * types follow those functions.
 */
package app.fused

import fusedmapping.fusedCategoryToModel
import fusedmapping.fusedTestToModel

/** A category with its statistic and a fused test as the app's models. */
object FusedMapper {
    fun mapFusedCategory(entity: app.test.model.FusedCategory) = fusedCategoryToModel(entity)

    fun mapFusedTest(entity: app.model.FusedTest) = fusedTestToModel(entity)
}
