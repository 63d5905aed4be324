package fusedmapping

import app.mapper.LocalQuestionMapper
import app.model.FusedCategory

/** A category with its statistic as the app's model. */
fun fusedCategoryToModel(entity: app.test.model.FusedCategory): FusedCategory =
    FusedCategory(entity.category, LocalQuestionMapper.mapCategoryStatistic(entity.statistic))
