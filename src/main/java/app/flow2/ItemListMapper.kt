/*
 * Converts a list of database or local model objects into a SearchResult by passing each element
 * through one mapper function chosen per model class. ItemListMapper selects a branch with a when
 * over KClass values, maps every element with that branch's mapper, and wraps the mapped values in
 * a new ArrayList.
 */
package app.flow2

import app.action.mapper.LocalActionMapper
import app.data.model.Answer
import app.data.model.AnswerHl
import app.data.model.AnswerName
import app.data.model.Category
import app.data.model.CategoryHl
import app.data.model.CategoryName
import app.data.model.ContentSetName
import app.data.model.Question
import app.data.model.QuestionHl
import app.data.model.QuestionName
import app.data.model.QuestionText
import app.data.model.SetConfig
import app.data.model.SetConfigHl
import app.data.model.Teacher
import app.model.SearchResult
import app.test.mapper.LocalQuestionMapper
import app.test.model.AnswerPair
import app.test.model.CategoryStatistic
import app.test.model.FusedCategory
import app.model.FusedTest
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalLicense
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.google.android.gms.internal.measurement.TestMapper
import room.EntityMapper
import util.mapFusedCategory
import util.mapFusedTest

/**
 * Преобразует список элементов из базы данных в SearchResult.
 * Маппер выбирается по типу элементов (здесь QuestionHl).
 *
 * @param items список элементов, полученных из базы данных
 * @return SearchResult с преобразованным списком
 * @throws IllegalArgumentException если тип элементов не поддерживается
 */
fun ItemListMapper(items: List<Any?>): SearchResult {
    // The subject here is the constant QuestionHl::class, which is compared by equality with each
    // branch's class literal; the runtime types of the elements in items play no part in that
    // choice.
    val list = when (QuestionHl::class) {
        // Сущности контентной базы данных → преобразуются через EntityMapper
        Answer::class     -> items.map { EntityMapper.mapAnswer(it as Answer) }
        // Every branch casts each element with as, so an element of another class, or a null
        // element, throws before the mapping finishes. An empty items list yields an empty result
        // without any cast being attempted.
        AnswerHl::class   -> items.map { EntityMapper.mapAnswerHl(it as AnswerHl) }
        AnswerName::class -> items.map { EntityMapper.mapAnswerName(it as AnswerName) }
        Category::class   -> items.map { EntityMapper.mapCategory(it as Category) }
        CategoryHl::class -> items.map { EntityMapper.mapCategoryHl(it as CategoryHl) }
        Question::class   -> items.map { EntityMapper.mapQuestion(it as Question) }
        QuestionHl::class -> items.map { EntityMapper.mapQuestionHl(it as QuestionHl) }
        QuestionName::class -> items.map { EntityMapper.mapQuestionName(it as QuestionName) }
        QuestionText::class -> items.map { EntityMapper.mapQuestionText(it as QuestionText) }
        SetConfig::class  -> items.map { EntityMapper.mapSetConfig(it as SetConfig) }
        SetConfigHl::class -> items.map { EntityMapper.mapSetConfigHl(it as SetConfigHl) }
        Teacher::class    -> items.map { EntityMapper.mapTeacher(it as Teacher) }

        // Локальные и прочие модели
        LocalQuestion::class      -> items.map { LocalQuestionMapper.mapLocalQuestion(it as LocalQuestion) }
        // Branches in this group use several mappers: ContentSetName and CategoryName still go
        // through EntityMapper, while the others use their own mapper objects.
        CategoryStatistic::class  -> items.map { LocalQuestionMapper.mapCategoryStatistic(it as CategoryStatistic) }
        ContentSetName::class     -> items.map { EntityMapper.mapContentSetName(it as ContentSetName) }
        TestQuestion::class       -> items.map { TestMapper.mapTestQuestion(it as TestQuestion) }
        AnswerPair::class         -> items.map { TestMapper.mapAnswerPair(it as AnswerPair) }
        LocalLicense::class       -> items.map { LocalLicenseMapper.map(it as LocalLicense) }
        CategoryName::class       -> items.map { EntityMapper.mapCategoryName(it as CategoryName) }
        // FusedCategory and FusedTest are mapped by top-level functions imported from util rather
        // than by a mapper object.
        FusedCategory::class      -> items.map { mapFusedCategory(it as FusedCategory) }
        FusedTest::class          -> items.map { mapFusedTest(it as FusedTest) }
        LocalAchievement::class   -> items.map { LocalAchievementMapper.map(it as LocalAchievement) }
        LocalAction::class        -> items.map { LocalActionMapper.mapLocalAction(it as LocalAction) }
        LocalTest::class          -> items.map { TestMapper.mapLocalTest(it as LocalTest) }

        // Неподдерживаемый тип
        else -> throw IllegalArgumentException("Unsupported type")
    }

    // ArrayList(it) copies the mapped values into a new mutable list, in input order, so
    // SearchResult receives a list separate from the one map returned; for example, three items
    // become a three-element ArrayList.
    return list.let { SearchResult(ArrayList(it)) }
}
