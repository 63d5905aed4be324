/*
 * Supplies the pieces of the category detail list: fixed lazy items for the spacers and the
 * loading logo, the state objects that the list content matches against, and a renderer for each
 * item. The list content picks its items by comparing the current state with LoadingState.instance
 * and by reading LoadedState.data. It then shows each category through CategoryItemContent. The
 * order of that constructor's arguments decides whether the card or the filter menu is drawn, and
 * a selection in either goes out through onItemClick.
 */
package app.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.model.CategoryHl
import app.model.CategoryStatistic

/**
 * The category detail list's fixed items, as its compiled list content
 * (app.learn.ui.DispatchingLambda kind 4) adds them: the top inset spacer, the logo while loading,
 * the bottom inset spacer.
 */
object CategoryDetailItems {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = { CategoryTopSpacer() }

    @JvmField
    val loadingContent: @Composable LazyItemScope.() -> Unit = { LoadingContent(Modifier) }

    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit = { CategorySpacer() }
}

/** The loading state under the name the compiled list content compares with. */
object LoadingState {
    /**
     * This is the same object as CategoryUiState.Loading, so an equality check against either one
     * matches.
     */
    @JvmField
    val instance: CategoryUiState = CategoryUiState.Loading
}

/** A loaded category detail whose [data] holds the category with its statistic (app.model.FusedCategory). */
class LoadedState(@JvmField val data: State<Any?>) : CategoryUiState

/** The category detail could not be read. */
object ErrorState : CategoryUiState {
    /**
     * Points at the object itself, so ErrorState and ErrorState.instance are one value.
     */
    @JvmField
    val instance: CategoryUiState = this
}

/**
 * An item of the loaded category detail, called with an explicit composer: the category's card
 * (built category first) or its menu of answer-state filters (built statistic first).
 */
class CategoryItemContent private constructor(
    private val category: CategoryHl,
    private val statistic: CategoryStatistic,
    private val onItemClick: (Any?, Any?) -> Any?,
    private val menu: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    constructor(category: CategoryHl, statistic: CategoryStatistic, onItemClick: (Any?, Any?) -> Any?) :
        this(category, statistic, onItemClick, false)

    constructor(statistic: CategoryStatistic, onItemClick: (Any?, Any?) -> Any?, category: CategoryHl) :
        this(category, statistic, onItemClick, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Adapts the untyped click callback to the typed one that the card and the menu take. The
        // callback's result is dropped.
        val onSelect: (CategoryHl, Int) -> Unit = { selected, filter -> onItemClick(selected, filter) }
        val content: @Composable () -> Unit = {
            if (menu) CategoryItemContent(category, statistic, onSelect) else CategoryCard(category, statistic, onSelect)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
