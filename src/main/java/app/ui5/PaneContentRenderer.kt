/*
 * Builds the Compose content for the list pane and the search toolbar. ListPane wraps
 * ListPaneContent in an AnimatedPane inside the scope it is given. ListPaneContent checks whether
 * the pane state reports the primary pane as Expanded, keeps a remembered CategorySelection
 * callback, and passes both, with the navigator, to learnRoute. SearchToolbarContent shows recent
 * searches only when the search state is a success, narrowing the results to queries that contain
 * the typed text.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package app.ui5

import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.showRecentSearches
import app.learn.ui2.learnRoute
import app.navigation2.AppNavigator
import app.search2.QueryChangeHandler
import app.search2.SearchState
import app.search2.SearchSuccessState
import androidx.navigation.NavController

object PaneContentRenderer {

    // List pane of the list/detail scaffold, wrapped in an animated pane.
    class ListPane(
        private val paneState: H0.b_2,
        private val onCategorySelected: (String) -> Unit,
        private val nestedNavController: NavController,
        private val pendingTopicId: L0.f0_2<String?>,
        private val handler: AppNavigator,
        private val isNestedNavHostInitialized: L0.f0_2<Boolean>,
    ) {
        @Composable
        operator fun invoke(scope: G0.M) {
            // with(scope) makes the scope the receiver for AnimatedPane. Inside it, this is the
            // pane's own scope, which is handed to ListPaneContent.
            with(scope) {
                AnimatedPane {
                    ListPaneContent(
                        paneState,
                        onCategorySelected,
                        nestedNavController,
                        pendingTopicId,
                        handler,
                        isNestedNavHostInitialized
                    ).invoke(this)
                }
            }
        }
    }

    class ListPaneContent(
        private val paneState: H0.b_2,
        private val onCategorySelected: (String) -> Unit,
        private val nestedNavController: NavController,
        private val pendingTopicId: L0.f0_2<String?>,
        private val handler: AppNavigator,
        private val isNestedNavHostInitialized: L0.f0_2<Boolean>,
    ) {
        @Composable
        operator fun invoke(scope: G0.f_2) {
            // The value is compared with the exact string Expanded, so any other value makes
            // isExpanded false.
            val isExpanded = (paneState.e.value as G0.N_2).a(G0.L_2.Primary) == "Expanded"
            // remember keeps one CategorySelection across recompositions and builds a new one only
            // when one of the listed keys changes.
            val onSelect = remember(onCategorySelected, nestedNavController, pendingTopicId, paneState, handler) {
                OnboardingActionHandler.CategorySelection(
                    handler,
                    onCategorySelected,
                    nestedNavController,
                    paneState,
                    isNestedNavHostInitialized,
                    pendingTopicId
                )
            }
            learnRoute(null, isExpanded, null, onSelect, handler)
        }
    }

    // Search toolbar content: shows the queries of the loaded results, filtered by the typed text.
    class SearchToolbarContent(
        private val state: SearchState,
        private val onBack: () -> Unit,
        private val onSelect: (String) -> Unit,
        private val onQueryChange: (String) -> Unit,
        private val queryState: L0.f0_2<Boolean>,
        private val searchQuery: String,
    ) {
        @Composable
        operator fun invoke(scope: j0.y_2) {
            // In any state other than success, nothing is drawn.
            if (state is SearchSuccessState) {
                var results = state.results
                // An empty query keeps every result. Matching is a case-sensitive substring test,
                // so for the text Ab a query abc is dropped.
                if (searchQuery.length > 0) {
                    results = results.filter { it.query.contains(searchQuery) }
                }
                val queries = results.map { it.query }
                val onQuerySelected = remember(onSelect, onQueryChange, queryState) {
                    // The handler is remembered so the same instance survives recomposition while
                    // onSelect, onQueryChange and queryState stay the same.
                    QueryChangeHandler(onSelect, onQueryChange, queryState, 1)
                }
                // The lambda forwards each tapped query to the remembered handler.
                showRecentSearches(queries, onBack, { query -> onQuerySelected(query) }, Y0.l_2.b)
            }
        }
    }
}
