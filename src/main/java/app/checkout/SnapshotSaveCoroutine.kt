/*
 * Stores a snapshot by turning its items into data entities and inserting one SnapshotEntity
 * through the repository's DAO. The mapping picks a mapper from the reified type argument, then
 * casts each item to that model type. Snapshot metadata is copied unchanged into the entity.
 */
package app.checkout

import actions.LocalActionMapper
import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerName
import app.model.AnswerPair
import app.model.Category
import app.model.CategoryName
import app.model.CategoryStatistic
import app.model.ContentSetName
import app.model.License
import app.model.LocalAchievement
import app.model.LocalAction
import app.model.LocalQuestion
import app.model.Question
import app.model.QuestionHl
import app.model.QuestionName
import app.model.QuestionText
import app.model.SetConfig
import app.model.Snapshot
import app.model.Teacher
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.google.android.gms.internal.measurement.S_2
import entity.DataEntity
import entity.LocalActionEntity
import entity.SnapshotEntity
import kotlinx.coroutines.CoroutineScope
import questions.LocalQuestionMapper
import room.EntityMapper

/**
 * Returns a suspend block instead of running it, so nothing is inserted until a caller runs it in
 * a coroutine. It always maps with AnswerPair, so every item must be an AnswerPair or the cast
 * throws ClassCastException.
 */
fun saveSnapshot(provider: ScopeProvider, snapshot: Snapshot): suspend CoroutineScope.() -> Unit = {
    val repository = provider.repository
    repository.dao.insert(snapshot.toEntity<AnswerPair>())
}

// Maps the snapshot's items to entities according to their model type T.
private inline fun <reified T : Any> Snapshot.toEntity(): SnapshotEntity {
    // T::class is known where the inline function is used, so the branch is fixed for each call.
    // An empty items list gives an empty entity list in any supported branch.
    val entities: List<DataEntity> = when (T::class) {
        Answer::class -> items.map { EntityMapper.toEntity(it as Answer) }
        AnswerHl::class -> items.map { EntityMapper.toEntity(it as AnswerHl) }
        Teacher::class -> items.map { EntityMapper.toEntity(it as Teacher) }
        SetConfig::class -> items.map { EntityMapper.toEntity(it as SetConfig) }
        CategoryName::class -> items.map { EntityMapper.toEntity(it as CategoryName) }
        QuestionText::class -> items.map { EntityMapper.toEntity(it as QuestionText) }
        ContentSetName::class -> items.map { EntityMapper.toEntity(it as ContentSetName) }
        QuestionName::class -> items.map { EntityMapper.toEntity(it as QuestionName) }
        Question::class -> items.map { EntityMapper.toEntity(it as Question) }
        Category::class -> items.map { EntityMapper.toEntity(it as Category) }
        AnswerName::class -> items.map { EntityMapper.toEntity(it as AnswerName) }
        LocalQuestion::class -> items.map { LocalQuestionMapper.toEntity(it as LocalQuestion) }
        CategoryStatistic::class -> items.map { LocalQuestionMapper.toEntity(it as CategoryStatistic) }
        QuestionHl::class -> items.map { EntityMapper.toEntity(it as QuestionHl) }
        AnswerPair::class -> items.map { S_2.u(it as AnswerPair) }
        License::class -> items.map { LocalLicenseMapper.toEntity(it as License) }
        LocalAchievement::class -> items.map { LocalAchievementMapper.toEntity(it as LocalAchievement) }
        LocalAction::class -> items.map { LocalActionMapper.toEntity(it as LocalAction) }
        LocalActionEntity::class -> items.map { LocalActionMapper.toEntity(it as LocalAction) }
        else -> throw IllegalArgumentException("Unsupported type")
    }
    // Type, version, completed flag, timestamp and id come straight from the snapshot, with only
    // the items replaced by entities.
    return SnapshotEntity(type, version, completed, timestamp, id, entities)
}
