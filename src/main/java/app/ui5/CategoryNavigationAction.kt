/*
 * Runs once the nested nav host is ready. It sets the initialized flag, then checks whether a
 * topic id was left pending. If one was, it passes that id, with the controller and the pane
 * state, to handleCategorySelected and clears the pending id.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package app.ui5

import app.util.handleCategorySelected
import androidx.navigation.NavController

//  Marks the nested nav host as initialized and navigates to the topic
//  that was waiting for it, if there is one.
class CategoryNavigationAction(
    private val isNestedNavInitialized: L0.f0_2<Boolean>,
    private val pendingNavTopicId: L0.f0_2<String?>,
    private val onCategorySelected: (String) -> Unit,
    private val nestedNavController: NavController,
    private val viewModel: H0.b_2,
) : () -> Unit {

    override fun invoke() {
        isNestedNavInitialized.value = true
        val selectedTopicId = pendingNavTopicId.value
        if (!selectedTopicId.isNullOrEmpty()) {
            Vc.c_2.a.f("selectedCategoryId: navigateToCategory $selectedTopicId")
            handleCategorySelected(
                onCategorySelected,
                nestedNavController,
                viewModel,
                isNestedNavInitialized,
                pendingNavTopicId,
                selectedTopicId
            )
            // Clearing the id after navigating stops a repeated invoke from opening the same topic
            // again.
            pendingNavTopicId.value = null
        }
    }
}
