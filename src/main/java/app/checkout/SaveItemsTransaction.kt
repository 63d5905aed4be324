/*
 * Stores a batch of achievements in the local database. invoke resets each model's id and
 * achievedAt, converts the models to AchievementEntity rows through a mapper that dispatches on
 * type, and inserts them all in one DAO call. The mapper picks a converter by the reified element
 * type and throws IllegalArgumentException for any type it does not list.
 */
package app.checkout

import app.action.LocalActionMapper
import app.database.queries.insert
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
import app.test.model.AchievementEntity
import app.test.model.LocalTest
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper

internal class SaveItemsTransaction(
    private val repository: LocalRepository,
    private val answers: List<LocalAchievement>
) {
    suspend operator fun invoke() {
        // Every row is stored with id 0 and a null achievedAt, whatever the incoming models hold,
        // and copy leaves the caller's list unchanged.
        val items = answers.map { it.copy(achievedAt = null, id = 0L) }
        val entities = mapToTypedItems<LocalAchievement, AchievementEntity>(items)
        // The list is spread into the vararg insert as one call. With no answers, insert is still
        // called, with no arguments, since EmitItemsAndStore runs this step before checking for
        // emptiness.
        repository.local.achievementDao.insert(*entities.toTypedArray())
    }

    // Converts models of type T into their database entities of type E
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any, reified E> mapToTypedItems(items: List<T>): List<E> = when (T::class) {

        // Matching is on T itself, not on the elements' runtime classes, so a subtype given as T
        // falls through to the exception. Here invoke always passes LocalAchievement, so only that
        // branch runs.
        Answer::class -> items.map { EntityMapper.toEntity(it as Answer) as E }
        AnswerHl::class -> items.map { EntityMapper.toEntity(it as AnswerHl) as E }
        Teacher::class -> items.map { EntityMapper.toEntity(it as Teacher) as E }
        SetConfig::class -> items.map { EntityMapper.toEntity(it as SetConfig) as E }
        CategoryName::class -> items.map { EntityMapper.toEntity(it as CategoryName) as E }
        QuestionText::class -> items.map { EntityMapper.toEntity(it as QuestionText) as E }
        ContentSetName::class -> items.map { EntityMapper.toEntity(it as ContentSetName) as E }
        QuestionName::class -> items.map { EntityMapper.toEntity(it as QuestionName) as E }
        Question::class -> items.map { EntityMapper.toEntity(it as Question) as E }
        Category::class -> items.map { EntityMapper.toEntity(it as Category) as E }
        AnswerName::class -> items.map { EntityMapper.toEntity(it as AnswerName) as E }
        LocalQuestion::class -> items.map { LocalQuestionMapper.toEntity(it as LocalQuestion) as E }
        CategoryStatistic::class -> items.map { LocalQuestionMapper.toEntity(it as CategoryStatistic) as E }
        QuestionHl::class -> items.map { EntityMapper.toEntity(it as QuestionHl) as E }
        AnswerPair::class -> items.map { com.google.android.gms.internal.measurement.S_2.u(it as AnswerPair) as E }
        License::class -> items.map { LocalLicenseMapper.toEntity(it as License) as E }
        // This is the branch this class uses: each LocalAchievement goes through
        // LocalAchievementMapper and is cast to E, which here is AchievementEntity.
        LocalAchievement::class -> items.map { LocalAchievementMapper.toEntity(it as LocalAchievement) as E }
        LocalAction::class -> items.map { LocalActionMapper.toEntity(it as LocalAction) as E }
        LocalTest::class -> items.map { LocalActionMapper.toEntity(it as LocalAction) as E }

        else -> throw IllegalArgumentException("Unsupported type")

    }
}
