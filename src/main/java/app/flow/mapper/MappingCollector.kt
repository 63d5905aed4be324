/*
 * Converts each element of an upstream flow into the form a downstream collector expects, with the
 * conversion chosen by an integer kind fixed at construction. emit casts the incoming value to the
 * type that kind expects, converts it and forwards the result, so a value of the wrong type fails
 * with a cast exception. Some kinds act as filters and forward nothing for certain inputs. List
 * kinds that need per-row conversion go through mapEntities. No state is kept between emissions.
 */
package app.flow.mapper

import actions.toDomain
import androidx.compose.ui.geometry.Size
import coil.size.Dimension
import coil.size.Size as CoilSize
import app.data.model.Answer
import app.data.model.AnswerHl
import app.data.model.AnswerName
import app.data.model.Category
import content.CategoryHl
import app.data.model.CategoryName
import app.data.model.ContentSetName
import app.data.model.Question
import app.data.model.QuestionHl
import app.data.model.QuestionName
import app.data.model.QuestionText
import app.data.model.SetConfig
import app.model.SetConfigHl
import app.data.model.Teacher
import domain.Achievement
import domain.CategoryHighlight
import domain.CategoryItem
import app.model.SearchResult
import domain.SetConfigHighlight
import app.model.UserData
import exams.ExamEntry
import fused.toDomain
import kotlinx.coroutines.flow.FlowCollector
import app.test.model.AnswerPair
import app.test.model.CategoryStatistic
import local.FusedCategory
import app.test.model.FusedTest
import local.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalLicense
import local.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestQuestion
import mapping.goal
import mapping.progress
import mapping.toDomain
import model.Item
import purchase.PurchaseCheck
import questions.toDomain
import records.toDomain
import search.SearchResultState
import app.search2.SearchSuccessState
import settings.ThemeSettings
import settings.ThemeSettingsState
import storage.ItemEntity
import tests.toDomain
import kotlin.math.roundToInt

/**
 * Collector that maps source flow elements to target types.
 *
 * This collector wraps a downstream collector and applies
 * the mapping selected by [kind] to each element before collection.
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /** Converts database rows of type [T] to their domain form [R]. */
    private inline fun <reified T : Any, reified R> mapEntities(list: List<*>): List<R> =
        when (T::class) {
            Answer::class -> list.map { (it as Answer).toDomain() as R }
            AnswerHl::class -> list.map { (it as AnswerHl).toDomain() as R }
            AnswerName::class -> list.map { (it as AnswerName).toDomain() as R }
            Category::class -> list.map { (it as Category).toDomain() as R }
            CategoryHl::class -> list.map { (it as CategoryHl).toDomain() as R }
            Question::class -> list.map { (it as Question).toDomain() as R }
            QuestionHl::class -> list.map { (it as QuestionHl).toDomain() as R }
            QuestionName::class -> list.map { (it as QuestionName).toDomain() as R }
            QuestionText::class -> list.map { (it as QuestionText).toDomain() as R }
            SetConfig::class -> list.map { (it as SetConfig).toDomain() as R }
            SetConfigHl::class -> list.map { (it as SetConfigHl).toDomain() as R }
            Teacher::class -> list.map { (it as Teacher).toDomain() as R }
            LocalQuestion::class -> list.map { (it as LocalQuestion).toDomain() as R }
            CategoryStatistic::class -> list.map { (it as CategoryStatistic).toDomain() as R }
            ContentSetName::class -> list.map { (it as ContentSetName).toDomain() as R }
            TestQuestion::class -> list.map { (it as TestQuestion).toDomain() as R }
            AnswerPair::class -> list.map { (it as AnswerPair).toDomain() as R }
            LocalLicense::class -> list.map { (it as LocalLicense).toDomain() as R }
            CategoryName::class -> list.map { (it as CategoryName).toDomain() as R }
            FusedCategory::class -> list.map { (it as FusedCategory).toDomain() as R }
            FusedTest::class -> list.map { (it as FusedTest).toDomain() as R }
            LocalAchievement::class -> list.map { (it as LocalAchievement).toDomain() as R }
            LocalAction::class -> list.map { (it as LocalAction).toDomain() as R }
            LocalTest::class -> list.map { (it as LocalTest).toDomain() as R }
            else -> throw IllegalArgumentException("Unsupported type")
        }

    override suspend fun emit(value: Any?) {
        // Any kind without its own branch, including negative values and values above 28, falls to
        // the last case and emits the score of a UserData.
        when (kind) {
            // Emits a Boolean from the purchase check of the whole list rather than the list
            // itself; kind 3 does exactly the same.
            0 -> downstream.emit(PurchaseCheck.isPurchased(value as List<*>))
            // Forwards the list unchanged only when the purchase check passes, so downstream sees
            // no element at all for lists that fail it.
            1 -> if (PurchaseCheck.isPurchased(value as List<*>)) {
                downstream.emit(value)
            }
            // Replaces each ExamEntry by its data; an empty list is emitted as an empty list.
            2 -> downstream.emit((value as List<*>).map { (it as ExamEntry).data })
            3 -> downstream.emit(PurchaseCheck.isPurchased(value as List<*>))
            // Builds each Item from the entity's first and second values, in that order.
            4 -> downstream.emit((value as List<*>).map { (it as ItemEntity).let { entity -> Item(entity.first, entity.second) } })
            // A null value fails the Boolean cast instead of being negated.
            5 -> downstream.emit(!(value as Boolean))
            // Kinds 6 to 8 convert whole lists of rows through mapEntities.
            6 -> downstream.emit(mapEntities<CategoryHl, CategoryHighlight>(value as List<*>))
            7 -> downstream.emit(mapEntities<SetConfigHl, SetConfigHighlight>(value as List<*>))
            8 -> downstream.emit(mapEntities<FusedCategory, CategoryItem>(value as List<*>))
            // A single question, not a list, is converted here.
            9 -> downstream.emit((value as LocalQuestion).toDomain())
            10 -> downstream.emit((value as UserData).displayName)
            // An empty list emits null rather than being skipped; kind 20 does the same with
            // firstOrNull.
            11 -> downstream.emit((value as List<*>).lastOrNull())
            12 -> downstream.emit((value as UserData).premium)
            13 -> {
                val size = value as Size
                // Unspecified maps to Coil's original size, so the image is not scaled.
                val coilSize = if (size == Size.Unspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // Both sides must be at least 0.5 so that rounding yields at least one pixel,
                    // for example 100.6 by 40.2 becomes Pixels(101) by Pixels(40). Infinity passes
                    // the check and becomes Undefined.
                    val width = size.width
                    val widthDimension = if (width.isFinite()) {
                        Dimension.Pixels(size.width.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    val height = size.height
                    val heightDimension = if (height.isFinite()) {
                        Dimension.Pixels(size.height.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    CoilSize(widthDimension, heightDimension)
                } else {
                    // Sizes smaller than 0.5 on either side, negative sizes and NaN sides end up
                    // here.
                    null
                }
                // A null result emits nothing, so downstream keeps its previous size.
                if (coilSize != null) {
                    downstream.emit(coilSize)
                }
            }
            14 -> {
                // The asset path is built from the achievement type's key, and a null achievement
                // emits a null path.
                val achievement = value as Achievement?
                val imageUrl = if (achievement != null) {
                    "file:///android_asset/images/achievement/achievement_${achievement.type.key}.webp"
                } else {
                    null
                }
                downstream.emit(imageUrl)
            }
            15 -> {
                // The progress value is forwarded, or null when no achievement is present.
                val achievement = value as Achievement?
                downstream.emit(achievement?.progress())
            }
            16 -> {
                // The goal value is forwarded, or null when no achievement is present.
                val achievement = value as Achievement?
                downstream.emit(achievement?.goal())
            }
            // Same negation as kind 5.
            17 -> downstream.emit(!(value as Boolean))
            18 -> downstream.emit((value as UserData).premium)
            19 -> {
                val userData = value as UserData
                val themeMode = userData.themeMode
                val themeColor = userData.themeColor
                val dynamicColor = userData.dynamicColor
                // ThemeSettings takes the mode, then the dynamic colour flag, then the colour,
                // which is not the order in which the fields are read above.
                downstream.emit(ThemeSettingsState(ThemeSettings(themeMode, dynamicColor, themeColor)))
            }
            20 -> downstream.emit((value as List<*>).firstOrNull())
            // Drops null elements and passes every other element through unchanged.
            21 -> if (value != null) {
                downstream.emit(value)
            }
            // Wraps the items of the search result in a success state.
            22 -> downstream.emit(SearchSuccessState((value as SearchResult).items))
            // Wraps the raw list in a result state without mapping its elements.
            23 -> downstream.emit(SearchResultState(value as List<*>))
            24 -> downstream.emit((value as CategoryHl).toDomain())
            25 -> downstream.emit((value as UserData).level)
            // Keeps only achievements that are still locked, in their original order.
            26 -> downstream.emit((value as List<*>).filter { !(it as Achievement).unlocked })
            27 -> downstream.emit((value as UserData).streak)
            // Emits true when the display name is null or empty.
            28 -> downstream.emit((value as UserData).displayName.isNullOrEmpty())
            else -> downstream.emit((value as UserData).score)
        }
    }
}
