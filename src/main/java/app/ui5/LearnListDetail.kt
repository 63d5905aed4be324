/*
 * Wires one scaffold navigator, a nested navigation controller and two shared states between the
 * list pane and the detail pane's host, and steps the panes back when an outside flow asks for it.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.ui5

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.category.navigation.CategoryDetailNavigation
import app.learn.ui.DispatchingLambda
import app.navigation2.AppNavigator
import kotlinx.coroutines.flow.Flow

/**
 * The learn tab as a list and a detail pane: the learn screen's categories in the list pane
 * ([PaneContentRenderer.ListPane]) and, in the detail pane, a nested navigation host whose routes
 * (app.learn.ui.DispatchingLambda kind 2) show a category's detail, or the "no selection" content
 * while none is chosen. A window that shows one pane at a time shows the detail over the list, and
 * back returns to the list. The host's first showing runs [CategoryNavigationAction], which opens
 * the category chosen before it was set up. A repeated tap on the learn tab
 * ([resetNestedNavigationFlow] gives true) returns to the list.
 */
@Composable
fun LearnListDetail(handler: AppNavigator, resetNestedNavigationFlow: Flow<Boolean>) {
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>()
    // Back is intercepted only while the navigator can step back, so at the list it falls through
    // to outer handlers.
    BackHandler(navigator.canNavigateBack()) { navigator.navigateBack() }
    val nestedNavController = rememberNavController()
    // isNestedNavInitialized and pendingTopicId are shared with the list pane and
    // CategoryNavigationAction, and remember keeps them across recompositions.
    val isNestedNavInitialized = remember { mutableStateOf(false) }
    val pendingTopicId = remember { mutableStateOf<String?>(null) }
    // Remembered once, so both panes get the same callback; it only passes a message with the id
    // to Vc.c_2.a.f.
    val onCategorySelected: (String) -> Unit = remember { { id -> Vc.c_2.a.f("selectedCategoryId: $id") } }
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val directive = navigator.scaffoldDirective
    // Keyed on all four inputs, so the graph builder is rebuilt when the directive or the back
    // dispatcher changes.
    val detailRoutes = remember(handler, navigator, backDispatcher, directive) {
        DispatchingLambda(handler, 2, navigator, backDispatcher) as NavGraphBuilder.() -> Unit
    }
    // Keyed on the flow, so passing a different flow cancels the old collection and starts a new
    // one; false values are ignored.
    LaunchedEffect(resetNestedNavigationFlow) {
        resetNestedNavigationFlow.collect { reset ->
            if (reset) {
                // Steps back one entry at a time until none is left, which leaves the list pane in
                // front.
                while (navigator.canNavigateBack()) navigator.navigateBack()
            }
        }
    }
    ListDetailPaneScaffold(
        directive = directive,
        value = navigator.scaffoldValue,
        listPane = {
            PaneContentRenderer.ListPane(navigator, onCategorySelected, nestedNavController, pendingTopicId, handler, isNestedNavInitialized)
                .invoke(this)
        },
        detailPane = {
            AnimatedPane {
                NavHost(nestedNavController, CategoryDetailNavigation.route, builder = detailRoutes)
                // Rebuilt only when the navigator or the nested controller changes.
                val onNestedNavReady = remember(navigator, nestedNavController) {
                    CategoryNavigationAction(isNestedNavInitialized, pendingTopicId, onCategorySelected, nestedNavController, navigator)
                }
                // Runs the action once for each new action instance, not on every recomposition.
                LaunchedEffect(onNestedNavReady) { onNestedNavReady() }
            }
        },
    )
}
