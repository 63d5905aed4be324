/*
 * Converts between the stored achievement entity and the app's LocalAchievement model, copying all
 * five fields one for one.
 */
package app.ui2

import app.model.LocalAchievement
import app.test.model.LocalAchievement as LocalAchievementEntity

/** Maps the local database's achievements to the app's model and back. */
object LocalAchievementMapper {
    fun toModel(entity: LocalAchievementEntity): LocalAchievement = LocalAchievement(
        config = entity.config,
        achievement = entity.achievement,
        unlocked = entity.unlocked,
        date = entity.date,
        id = entity.id,
    )

    /**
     * toEntity is the inverse of toModel, so a round trip gives back equal field values.
     */
    fun toEntity(model: LocalAchievement): LocalAchievementEntity = LocalAchievementEntity(
        unlocked = model.unlocked,
        config = model.config,
        achievement = model.achievement,
        date = model.date,
        id = model.id,
    )

    /**
     * map and mapLocalAchievement both only delegate to toModel.
     */
    fun map(entity: LocalAchievementEntity): LocalAchievement = toModel(entity)

    fun mapLocalAchievement(entity: LocalAchievementEntity): LocalAchievement = toModel(entity)
}
