/*
 * Renders one category's screen from CategoryViewModel.uiState as a lazy column with inset spacers
 * at both ends. While loading it shows the logo; if the category has no questions it shows an
 * empty-state message; otherwise it shows a summary card followed by the filter menu. The card and
 * the menu report choices through one onSelect(category, id) callback. CategoryScreen also
 * publishes a top-bar state whose reset action calls viewModel.reset.
 */
package app.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.data.R
import app.learn.cards.LearnCardDimens
import app.learn.ui.LearnCategoryCard
import app.model.CategoryHl
import app.model.CategoryStatistic
import app.runtime.TrackScreenViewEvent
import app.ui.AppLogo
import app.ui.TopBarState
import app.ui.withReset
import app.ui.TrackScrollJank

/**
 * String resource ids for the labels of this screen and of its filter menu.
 */
val noSelection: Int = R.string.core_data_category_no_selection
val detailReset: Int = R.string.core_data_category_detail_reset
val menuAll: Int = R.string.core_data_category_menu_all
val menuMultipleIncorrect: Int = R.string.core_data_category_menu_multiple_incorrect
val menuIncorrect: Int = R.string.core_data_category_menu_incorrect
val menuCorrect: Int = R.string.core_data_category_menu_correct
val menuMultipleCorrect: Int = R.string.core_data_category_menu_multiple_correct
val menuUnanswered: Int = R.string.core_data_category_menu_unanswered

@Composable
fun CategoryCard(
    category: CategoryHl,
    statistic: CategoryStatistic,
    onSelect: (CategoryHl, Int) -> Unit
) {
    // Tapping the card selects the whole category by sending Int.MAX_VALUE, the same id the menu's
    // "all" entry sends.
    LearnCategoryCard(
        categoryHl = category,
        statistic = statistic,
        progress = 2.4f,
        onClick = { onSelect(it, Int.MAX_VALUE) }
    )
}

@Composable
fun EmptyContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LearnCardDimens.horizontalPadding,
                top = LearnCardDimens.topPadding,
                end = LearnCardDimens.horizontalPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppLogo(Modifier.size(48.dp))
        Text(
            text = stringResource(noSelection),
            modifier = Modifier.padding(top = LearnCardDimens.spacing),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun LoadingContent(modifier: Modifier) {
    AppLogo(modifier)
}

@Composable
fun CategoryScreen(
    modifier: Modifier = Modifier,
    viewModel: CategoryViewModel = hiltViewModel(),
    onTopBarChange: (TopBarState) -> Unit,
    topBarState: TopBarState,
    isExpanded: Boolean,
    onSelect: (CategoryHl, Int) -> Unit,
) {
    // Until both upstream flows have emitted, this is CategoryUiState.Loading, the stateIn initial
    // value.
    val uiState by viewModel.uiState.collectAsState()
    val configuration = LocalConfiguration.current
    // The effect restarts only when the configuration or uiState changes. The isExpanded and
    // topBarState captured at that restart are used until the next one.
    LaunchedEffect(configuration, uiState) {
        onTopBarChange(
            topBarState.withReset(enabled = isExpanded, onReset = { viewModel.reset() })
        )
    }
    // Screen-view tracking is labelled with the category id from the navigation arguments.
    TrackScreenViewEvent("Category: ${viewModel.categoryId}", null)
    CategoryContent(
        modifier = modifier,
        uiState = uiState,
        onSelect = onSelect,
    )
}

@Composable
fun CategoryContent(
    modifier: Modifier,
    uiState: CategoryUiState,
    onSelect: (CategoryHl, Int) -> Unit,
) {
    // The remembered list state keeps the scroll position across recompositions and is also what
    // TrackScrollJank observes.
    val listState = rememberLazyListState()
    TrackScrollJank(listState, "category:screen")
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .padding(start = LearnCardDimens.spacing, end = LearnCardDimens.spacing)
                .fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item { CategoryTopSpacer() }
            if (uiState is CategoryUiState.Success) {
                // A total of zero shows the empty message instead, so CategoryItemContent is only
                // composed when total is nonzero.
                if (uiState.statistic.total == 0) {
                    item { EmptyContent() }
                } else {
                    item { CategoryCard(uiState.category, uiState.statistic, onSelect) }
                    item { CategoryItemContent(uiState.category, uiState.statistic, onSelect) }
                }
            } else {
                // The screen's own modifier is reused here, so the size or padding the caller gave
                // the Box also applies to the logo inside the list.
                item { LoadingContent(modifier) }
            }
            item { CategorySpacer() }
        }
    }
}
