package app.lesson

import app.flow2.LocalRepository
import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerName
import app.model.AnswerPair
import app.model.Category
import app.model.CategoryName
import app.model.CategoryStatistic
import app.model.ContentSetName
import app.model.LocalAchievement
import app.model.LocalAction
import app.model.LocalQuestion
import app.model.License
import app.model.Question
import app.model.QuestionHl
import app.model.QuestionName
import app.model.QuestionText
import app.model.SetConfig
import app.model.Teacher
import app.test.model.LocalTest
import kotlin.reflect.KClass

/**
 * Inserts a batch of models into the local repository.
 *
 * Maps each element of [items] to its Room entity and hands the
 * resulting list to the navigator's [LocalRepository].
 *
 * @property repository source of the local repository navigator
 * @property items models to persist
 */
internal class SaveModelsCoroutine(private val repository: TestViewModel, private val items: ArrayList<Any>) {

    /** Maps [items] to entities and writes them to the local database. */
    suspend operator fun invoke() {
        // Every element is cast to the single branch type, so a list mixing models throws
        // ClassCastException and nothing is inserted. An empty list maps to an empty list and
        // still reaches insertModels.
        with(items) {
            // The target type is fixed to LocalAction; the other branches are never taken.
            when (LocalAction::class as KClass<*>) {
                // Branch order matters only for duplicates: when matches the first equal class, so
                // adding a class already listed here would never reach a later branch.
                Category::class -> map { (it as Category).toEntity() }
                CategoryName::class -> map { (it as CategoryName).toEntity() }
                Question::class -> map { (it as Question).toEntity() }
                QuestionName::class -> map { (it as QuestionName).toEntity() }
                QuestionText::class -> map { (it as QuestionText).toEntity() }
                Answer::class -> map { (it as Answer).toEntity() }
                AnswerHl::class -> map { (it as AnswerHl).toEntity() }
                AnswerName::class -> map { (it as AnswerName).toEntity() }
                ContentSetName::class -> map { (it as ContentSetName).toEntity() }
                SetConfig::class -> map { (it as SetConfig).toEntity() }
                Teacher::class -> map { (it as Teacher).toEntity() }
                License::class -> map { (it as License).toEntity() }
                QuestionHl::class -> map { (it as QuestionHl).toEntity() }
                // This branch casts to LocalAction, not LocalTest, so a list of LocalTest would
                // fail here unless LocalTest is a LocalAction.
                LocalTest::class -> map { (it as LocalAction).toEntity() }
                LocalQuestion::class -> map { (it as LocalQuestion).toEntity() }
                LocalAchievement::class -> map { (it as LocalAchievement).toEntity() }
                // This is the branch actually taken, so every element of items must be a
                // LocalAction.
                LocalAction::class -> map { (it as LocalAction).toEntity() }
                AnswerPair::class -> map { (it as AnswerPair).toEntity() }
                CategoryStatistic::class -> map { (it as CategoryStatistic).toEntity() }
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }.run { (repository.navigator.dataSource as LocalRepository).insertModels(this) }
    }
}
