/*
 * Turns the latest category states, set config and flags into a Loaded UI state. It marks the
 * selected category and splits the states by whether their code is in CategoryKeys.groupedCodes.
 * From the grouped part it drops fully answered categories, rewrites the LEARN_COACH entry with
 * the set's photo and name, and appends the view model's banners. The StateItems passed in are
 * changed in place, so their state fields carry this run's selection. The time each run takes is
 * logged.
 */
package app.learn.ui2

import Ab.t_2
import bc.P_2
import logging.AppLog
import app.model.Category
import app.model.CategoryHl
import app.model.CategoryKeys
import app.model.CategoryName
import app.model.FusedCategory
import model.ItemState
import app.model.SetConfigHl
import app.model.StateItem
import app.content.query.AppUtils
import java.util.Locale

/**
 * Assembles the LearnDetails UI state from raw category statistics.
 */
class LearnDetailsLoader(private val viewModel: ExamViewModel) :
    suspend (List<StateItem>, SetConfigHl, Boolean, String?, Boolean) -> UiState {

    override suspend fun invoke(
        states: List<StateItem>,
        setHl: SetConfigHl,
        isRTL: Boolean,
        selectedCategoryCode: String?,
        isWebApp: Boolean,
    ): UiState {
        val startMs = System.currentTimeMillis()

        // ── 1. Resolve selected category ─────────────────────────────────────
        val selectedState = states.firstOrNull { state ->
            (state.item as FusedCategory).category.category.code == selectedCategoryCode
        }
        // Every state is reset on each run, so an item marked SELECTED earlier goes back to
        // DEFAULT once the code changes or isWebApp is false. selectedState above is found
        // whatever isWebApp is.
        for (state in states) {
            if ((state.item as FusedCategory).category.category.code == selectedCategoryCode && isWebApp) {
                state.state = ItemState.SELECTED
            } else {
                state.state = ItemState.DEFAULT
            }
        }

        // ── 2. Partition by grouped category codes ──────────────────────────
        val partitioned = states.groupBy { state ->
            val code = (state.item as FusedCategory).category.category.code
            CategoryKeys.groupedCodes.contains(code)
        }
        // groupBy yields at most two entries, in order of first appearance: codes x (not grouped)
        // then y (grouped) give [(null, [x]), (groupTitle, [y])].
        val labelPairs = partitioned.entries.map { (key, value) ->
            Pair(if (key) LearnSections.groupTitle else null, value)
        }

        // ── 3. Find the labelled group and drop fully answered categories ────
        val populatedGroup = labelPairs
            .firstOrNull { it.first != null }
            ?.second
            .orEmpty()

        // The labelled group comes from firstOrNull() and is empty when no state has a grouped code,
        // including an empty list. A category is dropped once correct plus multipleCorrect equals
        // total: 6 + 4 of 10 is removed, 6 + 3 of 10 stays, and 0 of 0 is removed.
        val filtered = populatedGroup.filter { state ->
            val stat = (state.item as FusedCategory).statistic
            !(stat.correct + stat.multipleCorrect == stat.total)
        }

        // ── 4. Patch LEARN_COACH with the set's photo and name ───────────────
        val patched = filtered.map { state ->
            val fused = state.item as FusedCategory
            val category = fused.category.category
            val knownCategory = CategoryKeys.fromCode(category.code)
            // Codes that fromCode does not know return null and pass through unchanged, as do all
            // known codes other than LEARN_COACH.
            if (knownCategory != null && knownCategory == CategoryKeys.LEARN_COACH) {
                val newCategory = Category(
                    code = category.code,
                    sortOrder = category.sortOrder,
                    imageUrl = AppUtils.buildSetPhotoUrl(setHl),
                )
                val newCategoryName = CategoryName(
                    code       = "0",
                    language   = Locale.getDefault().language,
                    name = setHl.getDefaultName(),
                )
                // The replacement keeps the statistic and the state set in step 1. It is a new
                // object, though, so selectedState still refers to the original item.
                StateItem(
                    item = FusedCategory(
                        category = CategoryHl(
                            category         = newCategory,
                            names   = listOf(newCategoryName),
                        ),
                        statistic = fused.statistic,
                    ),
                    state = state.state,
                )
            } else {
                state
            }
        }

        // ── 5. Map to categories ─────────────────────────────────────────────
        val sorted = t_2.d1(
            patched.map { it.item as FusedCategory },
        )
        val categoryList = sorted

        // ── 6. Banners ───────────────────────────────────────────────────────
        val banners = P_2.p(viewModel.learnFlowSource)

        val combined = ArrayList<Any?>().also {
            it.addAll(categoryList)
            it.addAll(banners as List<Any?>)
        }

        val elapsed = System.currentTimeMillis() - startMs
        AppLog.instance.log("Learn View Details config in ${elapsed}ms")

        // items carries the partition before filtering and patching, while header holds the
        // filtered, patched grouped categories followed by the banners; admin takes the isRTL
        // argument.
        return Loaded(
            items        = labelPairs,
            header       = combined,
            admin        = isRTL,
            selectedItem = selectedState,
        )
    }
}
