/*
 * Converts the domain models to their database rows, each by the mapper that owns its type, and
 * reaches the repository that answer actions are written to. Most types share EntityMapper;
 * licences, local questions, statistics, achievements and actions go through their own mappers.
 * insertModels casts every element to app.test.model.LocalAction while mapping, before insertAll
 * is called. A list holding any other type therefore fails with a ClassCastException before
 * anything is stored.
 */
package app.lesson

import app.checkout.LocalRepositoryHolder
import app.checkout.toEntity
import app.checkout.u
import app.database.queries.insertAll
import app.flow2.LocalRepository
import app.mapper.LocalActionMapper
import app.mapping.LocalQuestionMapper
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
import app.model.Teacher
import app.room.EntityMapper
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.google.android.gms.internal.measurement.S_2

// Each model as its database row, by the mappers the typed saves (SaveItemsTransaction) use.
fun Category.toEntity() = EntityMapper.toEntity(this)
fun CategoryName.toEntity() = EntityMapper.toEntity(this)
fun Question.toEntity() = EntityMapper.toEntity(this)
fun QuestionName.toEntity() = EntityMapper.toEntity(this)
fun QuestionText.toEntity() = EntityMapper.toEntity(this)
fun Answer.toEntity() = EntityMapper.toEntity(this)
fun AnswerHl.toEntity() = EntityMapper.toEntity(this)
fun AnswerName.toEntity() = EntityMapper.toEntity(this)
fun ContentSetName.toEntity() = EntityMapper.toEntity(this)
fun SetConfig.toEntity() = EntityMapper.toEntity(this)
fun Teacher.toEntity() = EntityMapper.toEntity(this)
fun QuestionHl.toEntity() = EntityMapper.toEntity(this)
/**
 * Licences go through LocalLicenseMapper rather than EntityMapper.
 */
fun License.toEntity() = LocalLicenseMapper.toEntity(this)
fun LocalQuestion.toEntity() = LocalQuestionMapper.toEntity(this)
/**
 * A category statistic is mapped by LocalQuestionMapper, the same mapper as LocalQuestion, not by
 * EntityMapper.
 */
fun CategoryStatistic.toEntity() = LocalQuestionMapper.toEntity(this)
fun LocalAchievement.toEntity() = LocalAchievementMapper.toEntity(this)
fun LocalAction.toEntity() = LocalActionMapper.toEntity(this)
fun AnswerPair.toEntity() = S_2.u(this)

/** The local repository the practice's answers (its actions) are stored in. */
val TestViewModel.navigator: LocalRepositoryHolder get() = answerHolder
/**
 * navigator returns answerHolder, so navigator.dataSource is the repository behind the answer
 * holder.
 */
val LocalRepositoryHolder.dataSource get() = localRepository

/** Stores answer actions (their rows) in one go. */
suspend fun LocalRepository.insertModels(actions: List<*>) =
    actionDao.insertAll(actions.map { it as app.test.model.LocalAction })
