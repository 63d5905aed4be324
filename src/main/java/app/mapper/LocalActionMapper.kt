/*
 * Copies the six fields of an answer action one to one between the database entity and the app
 * model, so converting one way and back keeps every value.
 */
package app.mapper

import app.model.LocalAction
import app.test.model.LocalAction as LocalActionEntity

/** Maps the local database's answer actions to the app's model and back. */
object LocalActionMapper {
    fun toModel(entity: LocalActionEntity): LocalAction = LocalAction(
        config = entity.config,
        question = entity.question,
        correct = entity.correct,
        synced = entity.synced,
        date = entity.date,
        id = entity.id,
    )

    fun toEntity(model: LocalAction): LocalActionEntity = LocalActionEntity(
        config = model.config,
        question = model.question,
        correct = model.correct,
        synced = model.synced,
        date = model.date,
        id = model.id,
    )

    /**
     * Same as toModel, under a second name.
     */
    fun mapLocalAction(entity: LocalActionEntity): LocalAction = toModel(entity)
}
