/*
 * Converts a list of model objects into a new ArrayList by applying one mapping function to every
 * element, with the function picked from a single class value rather than per element. A when over
 * KClass values routes each supported model class to a static mapper on EntityMapper, FusedMapper,
 * LocalQuestionMapper, S_2 or the local mappers. Any class that is not listed is rejected with an
 * exception. The method is declared suspend and the class keeps no state between calls.
 */
package app.flow2

import app.actions.LocalActionMapper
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
import app.fused.FusedMapper
import app.local.LocalQuestionMapper
import app.room.EntityMapper
import app.test.model.AnswerPair
import app.test.model.CategoryStatistic
import app.test.model.FusedCategory
import app.model.FusedTest
import app.test.model.LocalAction
import app.test.model.LocalAchievement
import app.test.model.LocalLicense
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.ui2.LocalAchievementMapper
import app.ui2.LocalLicenseMapper
import com.google.android.gms.internal.measurement.S_2
import kotlin.reflect.KClass

class ModelListMapper {

    /**
     * Returns one mapped value per input element, in input order; an empty input gives an empty
     * ArrayList and no mapper is called. The result is typed Any? because the branches return
     * different types.
     */
    suspend operator fun invoke(contentList: List<*>): ArrayList<Any?> {
        // Element type of the lists handed to this mapper
        val type: KClass<*> = LocalTest::class
        // The branch is chosen once from type, not per element, so the whole list must hold
        // instances of that one class. With type set to LocalTest::class the LocalTest branch
        // runs, and any element that is not a LocalTest, null included, makes the cast throw
        // before the list is finished.
        return when (type) {
            // Every branch follows the same pattern: cast the element to the branch's class, then
            // pass it to that class's mapper. Supporting another type means adding one such line
            // before the else branch.
            LocalAction::class -> contentList.mapTo(arrayListOf()) { LocalActionMapper.mapLocalAction(it as LocalAction) }
            LocalAchievement::class -> contentList.mapTo(arrayListOf()) { LocalAchievementMapper.mapLocalAchievement(it as LocalAchievement) }
            LocalLicense::class -> contentList.mapTo(arrayListOf()) { LocalLicenseMapper.mapLocalLicense(it as LocalLicense) }
            LocalQuestion::class -> contentList.mapTo(arrayListOf()) { LocalQuestionMapper.mapLocalQuestion(it as LocalQuestion) }
            LocalTest::class -> contentList.mapTo(arrayListOf()) { S_2.E(it as LocalTest) }
            FusedCategory::class -> contentList.mapTo(arrayListOf()) { FusedMapper.mapFusedCategory(it as FusedCategory) }
            FusedTest::class -> contentList.mapTo(arrayListOf()) { FusedMapper.mapFusedTest(it as FusedTest) }
            CategoryStatistic::class -> contentList.mapTo(arrayListOf()) { LocalQuestionMapper.mapCategoryStatistic(it as CategoryStatistic) }
            TestQuestion::class -> contentList.mapTo(arrayListOf()) { S_2.F(it as TestQuestion) }
            AnswerPair::class -> contentList.mapTo(arrayListOf()) { S_2.D(it as AnswerPair) }
            Category::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapCategory(it as Category) }
            CategoryName::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapCategoryName(it as CategoryName) }
            Teacher::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapTeacher(it as Teacher) }
            CategoryHl::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapCategoryHl(it as CategoryHl) }
            Question::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapQuestion(it as Question) }
            QuestionName::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapQuestionName(it as QuestionName) }
            QuestionText::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapQuestionText(it as QuestionText) }
            QuestionHl::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapQuestionHl(it as QuestionHl) }
            Answer::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapAnswer(it as Answer) }
            AnswerHl::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapAnswerHl(it as AnswerHl) }
            AnswerName::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapAnswerName(it as AnswerName) }
            SetConfigHl::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapSetConfigHl(it as SetConfigHl) }
            ContentSetName::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapContentSetName(it as ContentSetName) }
            // A class that matches none of these branches reaches the else branch, which throws
            // IllegalArgumentException instead of returning a partial list.
            SetConfig::class -> contentList.mapTo(arrayListOf()) { EntityMapper.mapSetConfig(it as SetConfig) }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }
}
