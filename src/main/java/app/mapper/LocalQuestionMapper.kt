/*
 * Converts question rows and category statistics between database entities and app models by
 * copying fields, and logs protection results. The aliases and extension functions all pass
 * through toModel, toEntity or mapCategoryStatistic, so a new field only needs adding to those.
 */
package app.mapper

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsParam
import app.model.ProtectionResultType
import app.model.CategoryStatistic
import app.model.LocalQuestion
import app.test.model.LocalQuestion as LocalQuestionEntity
import app.test.model.CategoryStatistic as CategoryStatisticEntity

/** Maps the local database's question rows and category statistics to the app's models and back. */
object LocalQuestionMapper {
    /** Logs a device protection result that is not OK (protection_result, with its type). */
    fun reportProtectionResult(logger: AnalyticsLogger, type: ProtectionResultType) {
        // Sends one protection_result event whose single parameter, type, is the enum constant's
        // name; every type it is given is logged.
        logger.logEvent(AnalyticsEvent("protection_result", listOf(AnalyticsParam("type", type.name))))
    }

    /**
     * Named arguments keep the copy right even though the model and the entity list favourite and
     * sequence in different orders.
     */
    fun toModel(entity: LocalQuestionEntity): LocalQuestion = LocalQuestion(
        code = entity.code,
        category = entity.category,
        config = entity.config,
        status = entity.status,
        sequence = entity.sequence,
        sequenceModified = entity.sequenceModified,
        favourite = entity.favourite,
        difficulty = entity.difficulty,
    )

    fun toEntity(model: LocalQuestion): LocalQuestionEntity = LocalQuestionEntity(
        code = model.code,
        category = model.category,
        config = model.config,
        status = model.status,
        favourite = model.favourite,
        sequence = model.sequence,
        sequenceModified = model.sequenceModified,
        difficulty = model.difficulty,
    )

    fun map(model: LocalQuestion): LocalQuestionEntity = toEntity(model)

    fun mapLocalQuestion(entity: LocalQuestionEntity): LocalQuestion = toModel(entity)

    /** The statistic as a row without a day, as the category-wide statistic is stored. */
    fun toEntity(model: CategoryStatistic): CategoryStatisticEntity = CategoryStatisticEntity(
        model.total,
        model.correct,
        model.incorrect,
        model.multipleIncorrect,
        model.multipleCorrect,
        model.unanswered,
        null,
    )

    fun toStatistic(entity: CategoryStatisticEntity): CategoryStatistic = mapCategoryStatistic(entity)

    /**
     * The model's seventh value is always 0 here, and toEntity always writes null in the row's
     * seventh. A round trip therefore keeps the six counts and drops that value.
     */
    fun mapCategoryStatistic(entity: CategoryStatisticEntity): CategoryStatistic = CategoryStatistic(
        entity.total,
        entity.correct,
        entity.incorrect,
        entity.multipleIncorrect,
        entity.multipleCorrect,
        entity.unanswered,
        0,
    )
}

/** The stored question as the app's model. */
fun LocalQuestionEntity.toModel(): LocalQuestion = LocalQuestionMapper.toModel(this)

/** The app's question as the stored row. */
fun LocalQuestion.fromModel(): LocalQuestionEntity = LocalQuestionMapper.toEntity(this)
