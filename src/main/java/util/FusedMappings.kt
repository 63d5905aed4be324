/*
 * Forwarders only: each result is whatever fusedmapping returns for the same entity, so the
 * mapping rules live there.
 */
package util

import fusedmapping.fusedCategoryToModel
import fusedmapping.fusedTestToModel

// A category with its statistic and a fused test as the app's models, under the names the list
// mappers of app.flow2 call them by.

fun mapFusedCategory(entity: app.test.model.FusedCategory) = fusedCategoryToModel(entity)

fun mapFusedTest(entity: app.model.FusedTest) = fusedTestToModel(entity)
