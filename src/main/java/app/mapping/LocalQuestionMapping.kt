package app.mapping

import app.mapper.LocalQuestionMapper
import app.model.LocalQuestion
import app.test.model.LocalQuestion as LocalQuestionEntity

/** The stored question row as the app's model. */
fun LocalQuestionEntity.toLocalQuestion(): LocalQuestion = LocalQuestionMapper.toModel(this)
