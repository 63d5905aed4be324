/*
 * Converts database question and category-statistic entities into app model types by handing each
 * to LocalQuestionMapper.
 */
package localmapping

import app.mapper.LocalQuestionMapper
import app.model.CategoryStatistic
import app.model.LocalQuestion

// The local question mappings under the names the content repository calls them by.

fun localQuestionToModel(entity: app.test.model.LocalQuestion): LocalQuestion = LocalQuestionMapper.toModel(entity)

fun categoryStatisticToModel(entity: app.test.model.CategoryStatistic): CategoryStatistic =
    LocalQuestionMapper.mapCategoryStatistic(entity)
